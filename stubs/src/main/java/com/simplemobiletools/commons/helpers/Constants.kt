// Stand-in for Simple-Commons (not served): runs work off the main thread.
package com.simplemobiletools.commons.helpers

import android.os.Looper

/** Runs the callback on a new thread when called on the main thread, else on the caller's. */
fun ensureBackgroundThread(callback: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Thread { callback() }.start()
    } else {
        callback()
    }
}
