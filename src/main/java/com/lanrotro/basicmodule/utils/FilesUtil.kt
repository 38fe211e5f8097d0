package com.lanrotro.basicmodule.utils

import android.os.Environment
import com.lanrotro.basicmodule.base.app.ApplicationHelper
import java.io.File

object FilesUtil {

    /** The app's own pictures folder on external storage; null when that storage is unavailable. */
    fun getPictureExternalFile(): File? = ApplicationHelper.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
}
