/*
 * Reads this app's own version code and name from its installed package info, through
 * ApplicationHelper.context.
 */
package com.lanrotro.basicmodule.utils

import android.content.pm.PackageInfo
import com.lanrotro.basicmodule.base.app.ApplicationHelper

object VersionUtils {

    @Suppress("DEPRECATION")
    fun getVersionCode(): Int = packageInfo().versionCode

    /**
     * Empty when no version name is set.
     */
    fun getVersionName(): String = packageInfo().versionName.orEmpty()

    private fun packageInfo(): PackageInfo =
        ApplicationHelper.context.packageManager.getPackageInfo(ApplicationHelper.context.packageName, 0)
}
