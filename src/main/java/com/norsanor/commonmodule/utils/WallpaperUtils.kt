package com.norsanor.commonmodule.utils

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File

/**
 * Static wallpapers through WallpaperManager. The set* calls block, so callers run them off the
 * main thread; each returns the new wallpaper's id, 0 when the system refused it.
 */
object WallpaperUtils {

    fun setLockStaticWallpaper(activity: Activity, bitmap: Bitmap): Int =
        set(activity, bitmap, WallpaperManager.FLAG_LOCK)

    fun setStaticWallpaper(activity: Activity, bitmap: Bitmap): Int =
        set(activity, bitmap, WallpaperManager.FLAG_SYSTEM)

    fun setAllStaticWallpaper(activity: Activity, bitmap: Bitmap): Int =
        set(activity, bitmap, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)

    private fun set(activity: Activity, bitmap: Bitmap, which: Int): Int =
        WallpaperManager.getInstance(activity).setBitmap(bitmap, null, true, which)

    /**
     * Hands the picture to the system's "set as wallpaper" choice, where the user crops it and
     * picks home and/or lock screen. The picture goes through a cache file and the app's
     * FileProvider.
     */
    fun openStaticWallpaper(activity: Activity, bitmap: Bitmap) {
        val file = File(activity.cacheDir, "wallpaper.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val uri = FileProvider.getUriForFile(activity, "com.selmetra.wallpaperbox.baseProvider", file)
        val intent = Intent(Intent.ACTION_ATTACH_DATA)
            .setDataAndType(uri, "image/*")
            .putExtra("mimeType", "image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, "设置壁纸"))
    }
}
