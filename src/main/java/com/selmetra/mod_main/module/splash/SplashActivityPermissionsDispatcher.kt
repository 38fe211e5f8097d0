/*
 * Checks the three startup permissions and asks for them if any is missing, then maps the answer
 * back onto SplashActivity callbacks. Every outcome ends in init().
 */
package com.selmetra.mod_main.module.splash

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_INIT = 2

private val PERMISSION_INIT = arrayOf("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION")

fun SplashActivity.initWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_INIT)) {
        init()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_INIT, REQUEST_INIT)
    }
}

fun SplashActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_INIT -> {
            // The grant branch runs only when every result is granted. Otherwise the rationale
            // check separates a permanent refusal from a plain one.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                init()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_INIT)) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
            return
        }
    }
}
