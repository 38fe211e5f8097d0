package com.lanrotro.basicmodule.base.app

import android.app.Application
import com.lanrotro.basicmodule.db.first.SpFirst
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The app's Application. If the privacy agreement was accepted at an earlier launch, the deferred
 * start-up runs right away; otherwise the splash screen runs it once the user accepts.
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ApplicationHelper.context = this
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        if (SpFirst.isIKnow()) ApplicationHelper.initApplicationLazy(this)
    }
}
