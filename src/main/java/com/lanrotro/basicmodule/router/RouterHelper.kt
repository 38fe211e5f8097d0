package com.lanrotro.basicmodule.router

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.lanrotro.basicmodule.base.app.ApplicationHelper

/**
 * Opens pages by route path ("/group/Name") through ARouter.
 *
 * ARouter.init would look for the route indexes by scanning the APK's dex files; this build
 * generates none and under Robolectric there are no dex files to scan. So ARouter is marked
 * initialised here, with the application context it starts activities from when no activity is
 * given (adding FLAG_ACTIVITY_NEW_TASK), and each path's group class
 * (`ARouter$$Group$$<first path segment>`) is loaded into it through ARouter's own addRouteGroup.
 * Postcards are green-channel: ARouter's interceptor service, which only init sets up, is skipped.
 */
object RouterHelper {

    private val loadedGroups = HashSet<String>()
    private val core = Class.forName("com.alibaba.android.arouter.launcher._ARouter")

    init {
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, true)
        core.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, true)
    }

    fun build(path: String): Postcard {
        // Set at each build: a test run starts a new application per test, and ApplicationHelper names the current one.
        core.getDeclaredField("mContext").apply { isAccessible = true }.set(null, ApplicationHelper.context)
        val group = path.substring(1, path.indexOf('/', 1))
        if (group !in loadedGroups) {
            val routes = Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$$group")
            ARouter.getInstance().addRouteGroup(routes.newInstance() as IRouteGroup)
            loadedGroups.add(group)
        }
        return ARouter.getInstance().build(path).greenChannel()
    }

    fun start(path: String, bundle: Bundle? = null) {
        build(path).with(bundle).navigation()
    }

    fun startForResult(activity: Activity, path: String, bundle: Bundle? = null, requestCode: Int) {
        build(path).with(bundle).navigation(activity, requestCode)
    }
}
