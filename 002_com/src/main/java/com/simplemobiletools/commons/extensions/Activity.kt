/*
 * Activity helpers: one turns a path into a Uri and tells the user when that fails, the other
 * launches an intent with a generic MIME type only when some activity can handle it.
 */
package com.simplemobiletools.commons.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.simplemobiletools.commons.R

fun Activity.getFinalUriFromPath(path: String, applicationId: String): Uri? {
    // A thrown exception shows an error toast, while a null result shows the generic unknown-error
    // toast.
    val uri = try {
        getUriFromPath(path, applicationId)
    } catch (e: Exception) {
        showErrorToast(e)
        return null
    }

    if (uri == null) {
        toast(R.string.unknown_error_occurred)
        return null
    }
    return uri
}

fun Activity.tryGenericMimeType(intent: Intent, mimeType: String, uri: Uri): Boolean {
    val normalizedMimeType = getGenericMimeType(mimeType)
    intent.setDataAndType(uri, normalizedMimeType.ifEmpty { "*/*" })
    return if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
        true
    } else {
        false
    }
}
