/*
 * Puts four WallPaperShowActivity actions behind the WRITE_EXTERNAL_STORAGE permission. Each
 * WithPermissionCheck function runs its action at once if the permission is already held;
 * otherwise it asks the system with its own request code (3 to 6). The activity must pass results
 * to onRequestPermissionsResult, which matches the code and runs the action when the permission is
 * granted. download and openWallpaper take arguments, so they store a GrantableRequest in
 * top-level pending slots that is cleared after its result.
 */
package com.selmetra.mod_main.module.detail.activity

import androidx.core.app.ActivityCompat
import com.selmetra.mod_main.bean.WallpaperDetailBean
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_DOWNLOADAVATAR = 4

private val PERMISSION_DOWNLOADAVATAR = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

private const val REQUEST_DOWNLOADSETDYNAMIC = 5

private val PERMISSION_DOWNLOADSETDYNAMIC = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

internal const val REQUEST_DOWNLOAD = 3

internal val PERMISSION_DOWNLOAD = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

internal const val REQUEST_OPENWALLPAPER = 6

internal val PERMISSION_OPENWALLPAPER = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

/**
 * A single top-level slot per action, shared by all activity instances; a second request before
 * the result arrives replaces the first, and its argument is lost.
 */
private var PENDING_DOWNLOAD: GrantableRequest? = null

private var PENDING_OPENWALLPAPER: GrantableRequest? = null

fun WallPaperShowActivity.openWallpaperWithPermissionCheck(type: Int) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENWALLPAPER)) {
        openWallpaper(type)
    } else {
        // Stored before the request is sent so the result handler can find it.
        PENDING_OPENWALLPAPER = WallPaperShowActivityOpenWallpaperPermissionRequest(this, type)
        ActivityCompat.requestPermissions(this, PERMISSION_OPENWALLPAPER, REQUEST_OPENWALLPAPER)
    }
}

fun WallPaperShowActivity.downloadSetDynamicWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOWNLOADSETDYNAMIC)) {
        downloadSetDynamic()
    } else {
        // No pending object is needed because this action takes no argument; the handler calls it
        // directly.
        ActivityCompat.requestPermissions(this, PERMISSION_DOWNLOADSETDYNAMIC, REQUEST_DOWNLOADSETDYNAMIC)
    }
}

fun WallPaperShowActivity.downloadAvatarWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOWNLOADAVATAR)) {
        downloadAvatar()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_DOWNLOADAVATAR, REQUEST_DOWNLOADAVATAR)
    }
}

fun WallPaperShowActivity.downloadWithPermissionCheck(wallPaperDetailBean: WallpaperDetailBean?) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOWNLOAD)) {
        download(wallPaperDetailBean)
    } else {
        PENDING_DOWNLOAD = WallPaperShowActivityDownloadPermissionRequest(this, wallPaperDetailBean)
        ActivityCompat.requestPermissions(this, PERMISSION_DOWNLOAD, REQUEST_DOWNLOAD)
    }
}

/**
 * A request code other than 3 to 6 matches no branch and is ignored.
 */
fun WallPaperShowActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_OPENWALLPAPER -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_OPENWALLPAPER?.grant()
            }
            // Cleared whether the permission was granted or refused, so after a refusal the stored
            // argument is gone and the user must start the action again.
            PENDING_OPENWALLPAPER = null
        }
        REQUEST_DOWNLOADSETDYNAMIC -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            downloadSetDynamic()
        }
        REQUEST_DOWNLOADAVATAR -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            downloadAvatar()
        }
        // Example: code 3 with all results granted calls grant, which runs download with the bean
        // stored by downloadWithPermissionCheck.
        REQUEST_DOWNLOAD -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_DOWNLOAD?.grant()
            }
            PENDING_DOWNLOAD = null
        }
    }
}
