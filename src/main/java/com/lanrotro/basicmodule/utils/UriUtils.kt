package com.lanrotro.basicmodule.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object UriUtils {

    /** The file path behind a file:// or content:// [uri]; "" when there is none. */
    fun getFileAbsolutePath(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        if (uri.scheme != "content") return uri.path.orEmpty()
        @Suppress("DEPRECATION")
        return context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }.orEmpty()
    }
}
