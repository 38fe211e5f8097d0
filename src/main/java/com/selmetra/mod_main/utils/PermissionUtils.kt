/*
 * Reports whether every listed runtime permission is granted, stopping at the first one that is
 * not.
 */
package com.selmetra.mod_main.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

object PermissionUtils {

    fun checkPermission(context: Context, permissionList: Array<String>): Boolean {
        permissionList.forEach {
            if (ActivityCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED)
                return false
        }
        // An empty array reaches here at once and yields true.
        return true
    }
}
