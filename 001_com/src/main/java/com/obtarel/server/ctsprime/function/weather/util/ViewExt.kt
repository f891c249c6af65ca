/*
 * Short view helpers for visibility and window attachment; hide is the same as gone.
 */
package com.obtarel.server.ctsprime.function.weather.util

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() = gone()

val View.isAttached: Boolean
    get() = isAttachedToWindow
