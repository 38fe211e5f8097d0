/*
 * Size and clearing both walk the same folders, so they agree on what counts as cache.
 */
package com.lanrotro.basicmodule.utils

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The app's caches (internal and external cache folders): their size and clearing them.
 */
object DataCleanManagerUtils {

    /** Total cache size, e.g. "0.00KB", "1.25MB". */
    fun getTotalCacheSize(context: Context): String {
        // Bytes become KB first; for example, 1,310,720 bytes is 1280.0 KB, which is shown as
        // "1.25MB".
        val kb = cacheDirs(context).sumOf { sizeOf(it) } / 1024.0
        return when {
            kb < 1024 -> String.format(Locale.getDefault(), "%.2fKB", kb)
            kb < 1024 * 1024 -> String.format(Locale.getDefault(), "%.2fMB", kb / 1024)
            else -> String.format(Locale.getDefault(), "%.2fGB", kb / 1024 / 1024)
        }
    }

    fun clearAllCache(context: Context) {
        // Deletes each folder's contents but not the folders; listFiles is null for unreadable
        // folders, which are skipped.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /**
     * externalCacheDir is null without external storage, and listOfNotNull drops it.
     */
    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long = file.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
}
