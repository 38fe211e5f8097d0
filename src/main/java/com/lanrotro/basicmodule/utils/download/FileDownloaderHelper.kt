/*
 * Needs FileDownloader.setup, which initApplicationLazy performs, to have run before
 * startDownload.
 */
package com.lanrotro.basicmodule.utils.download

import com.lanrotro.basicmodule.utils.FilesUtil
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

/**
 * Downloads a file into the app's pictures folder (FilesUtil.getPictureExternalFile).
 */
class FileDownloaderHelper {

    fun startDownload(url: String, fileName: String, listener: FileDownloadListener? = null) {
        // If the pictures folder is null, File(null, name) resolves the name against the working
        // directory.
        FileDownloader.getImpl().create(url)
            .setPath(File(FilesUtil.getPictureExternalFile(), fileName).absolutePath)
            .setListener(listener)
            .start()
    }
}
