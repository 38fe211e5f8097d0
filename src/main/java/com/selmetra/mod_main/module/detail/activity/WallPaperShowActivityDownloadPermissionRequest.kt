/*
 * Holds a download that is waiting for storage permission, keeping the wallpaper detail bean so
 * that grant can call download with it once the permission result arrives. The activity is held
 * only weakly, so proceed and grant do nothing if it has been collected.
 */
package com.selmetra.mod_main.module.detail.activity

import androidx.core.app.ActivityCompat
import com.selmetra.mod_main.bean.WallpaperDetailBean
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class WallPaperShowActivityDownloadPermissionRequest(
        target: WallPaperShowActivity,
        private val wallPaperDetailBean: WallpaperDetailBean?
) : GrantableRequest {
    private val weakTarget: WeakReference<WallPaperShowActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOAD, REQUEST_DOWNLOAD)
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.download(wallPaperDetailBean)
    }

    /**
     * Left empty, so a refusal triggers no callback on the activity.
     */
    override fun cancel() {
    }

}
