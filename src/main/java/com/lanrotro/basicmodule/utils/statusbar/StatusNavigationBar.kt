/*
 * Sets up a window so the app draws under a status bar that has no color of its own.
 */
package com.lanrotro.basicmodule.utils.statusbar

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

object StatusNavigationBar {

    /** Lays the content out under a transparent status bar. */
    @Suppress("DEPRECATION")
    fun setStatusBarTransparency(window: Window) {
        // Without this flag the window would ignore statusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }
}
