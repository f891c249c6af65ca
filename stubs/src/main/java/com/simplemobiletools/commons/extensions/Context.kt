// Stand-in for Simple-Commons (not served): the context helpers the app's extension files call,
// written from their callers.
package com.simplemobiletools.commons.extensions

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

/** A shareable content Uri for the file at [path], through the app's provider; null if absent. */
fun Context.getUriFromPath(path: String, applicationId: String): Uri? {
    val file = File(path)
    return if (file.exists()) FileProvider.getUriForFile(this, "$applicationId.provider", file) else null
}

// Widens a mime type to its kind with any subtype (for "image/png", the kind image); "" if none.
fun getGenericMimeType(mimeType: String): String =
    if (mimeType.contains('/')) mimeType.substringBefore('/') + "/*" else ""

fun Context.toast(id: Int) = toast(getString(id))

/**
 * Shown directly here; Simple-Commons posts it to the main thread when called from another thread.
 */
fun Context.toast(message: String, length: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, length).show()

fun Context.showErrorToast(exception: Exception) = toast(exception.toString())
