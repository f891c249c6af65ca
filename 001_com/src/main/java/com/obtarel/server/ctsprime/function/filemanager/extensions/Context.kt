/*
 * Keeps the system media index in step with files this app removes.
 */
package com.obtarel.server.ctsprime.function.filemanager.extensions

import android.content.Context
import android.media.MediaScannerConnection
import android.provider.MediaStore
import android.util.Log
import java.io.File

/** Has the media scanner look at the folder and its files again, so gone files leave its index. */
fun Context.rescanFolder(path: String) {
    // Every direct entry of the folder plus the folder itself; if listFiles gives null, only the
    // folder is scanned.
    val paths = File(path).listFiles()?.map { it.absolutePath }.orEmpty() + path
    MediaScannerConnection.scanFile(applicationContext, paths.toTypedArray(), null, null)
}

/** Removes the file's row from the media store. */
fun Context.deleteFromMediaStore(path: String) {
    try {
        // Matches the row whose stored path is exactly the given path.
        contentResolver.delete(MediaStore.Files.getContentUri("external"),
            "${MediaStore.MediaColumns.DATA} = ?", arrayOf(path))
    } catch (e: Exception) {
        // The store may hold no row for the file, or one this app may not remove.
        Log.w("FileManager", "media store row of $path not removed: $e")
    }
}

/**
 * Another name for deleteFromMediaStore.
 */
fun Context.notifyFileDeleted(path: String) = deleteFromMediaStore(path)
