package com.lanrotro.basicmodule.utils

import android.app.Activity
import android.content.res.Resources
import android.util.DisplayMetrics

object ScreenUtil {

    /** Same as [getScreenWidth], for callers that read it as a property. */
    val screenWidth: Int
        @JvmName("screenWidth") get() = getScreenWidth()

    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /** The whole display's height, system bars included. */
    @Suppress("DEPRECATION")
    fun getRealHeight(activity: Activity): Int =
        DisplayMetrics().also { activity.windowManager.defaultDisplay.getRealMetrics(it) }.heightPixels
}
