/*
 * Holds an openWallpaper call that is waiting for storage permission, keeping its type argument
 * for grant. The activity reference is weak, so proceed and grant do nothing once the activity is
 * gone.
 */
package com.selmetra.mod_main.module.detail.activity

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class WallPaperShowActivityOpenWallpaperPermissionRequest(
        target: WallPaperShowActivity,
        private val type: Int
) : GrantableRequest {
    private val weakTarget: WeakReference<WallPaperShowActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_OPENWALLPAPER, REQUEST_OPENWALLPAPER)
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.openWallpaper(type)
    }

    /**
     * Left empty, so a refusal has no effect here.
     */
    override fun cancel() {
    }

}
