package com.lanrotro.basicmodule.utils.statusbar

import android.app.Activity
import android.view.View

object StatusBarHelper {

    /** Makes the status bar transparent over the content; [view], if given, keeps clear of it. */
    fun initTransparentStatusBar(activity: Activity, view: View?) {
        StatusNavigationBar.setStatusBarTransparency(activity.window)
        view?.fitsSystemWindows = true
    }
}
