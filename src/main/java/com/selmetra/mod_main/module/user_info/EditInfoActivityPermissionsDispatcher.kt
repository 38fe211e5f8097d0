/*
 * Gates image selection from the gallery or the camera behind the storage write permission. Each
 * entry extension runs the action at once when the permission is already held; otherwise it asks
 * the system, tagging the request with its own code. The activity must forward its permission
 * result to onRequestPermissionsResult, which uses that code to resume the matching action or
 * report a denial.
 */
package com.selmetra.mod_main.module.user_info

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Codes 0 and 1 are how onRequestPermissionsResult tells which action to resume, so they must stay
 * distinct.
 */
private const val REQUEST_SELECTFROMCAMERA = 0

private val PERMISSION_SELECTFROMCAMERA = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

private const val REQUEST_SELECTFROMGALLERY = 1

private val PERMISSION_SELECTFROMGALLERY = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun EditInfoActivity.selectFromGalleryWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SELECTFROMGALLERY)) {
        selectFromGallery()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SELECTFROMGALLERY, REQUEST_SELECTFROMGALLERY)
    }
}

fun EditInfoActivity.selectFromCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SELECTFROMCAMERA)) {
        selectFromCamera()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SELECTFROMCAMERA, REQUEST_SELECTFROMCAMERA)
    }
}

/**
 * requestCode must be one of the codes sent by the two entry functions; any other value matches no
 * branch and nothing happens.
 */
fun EditInfoActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SELECTFROMCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                selectFromCamera()
            } else {
                // After a refusal, a false rationale flag means the system will not prompt again,
                // so the never-ask-again handler runs; true means a plain denial that can be asked
                // again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SELECTFROMCAMERA)) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
        REQUEST_SELECTFROMGALLERY -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                selectFromGallery()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SELECTFROMGALLERY)) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
    }
}
