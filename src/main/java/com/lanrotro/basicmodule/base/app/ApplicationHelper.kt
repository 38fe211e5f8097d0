package com.lanrotro.basicmodule.base.app

import android.app.Application
import android.content.Context
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.liulishuo.filedownloader.FileDownloader

object ApplicationHelper {

    /** The application, kept by [BaseApplication] for helpers that get no Context of their own. */
    lateinit var context: Context

    /** Starts what may only start once the user has accepted the privacy agreement. */
    fun initApplicationLazy(application: Application) {
        FileDownloader.setup(application)
        BytedanceAdPlug.getInstance()?.init(application)
    }
}
