// Stand-in for Simple-Commons (not served): the size text the app's file screens show.
package com.simplemobiletools.commons.extensions

import java.text.DecimalFormat

/** The byte count in the largest unit that keeps it at least 1, as "1.5 MB"; 0 is "0 B". */
fun Long.formatSize(): String {
    if (this <= 0) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var group = 0
    var value = toDouble()
    while (value >= 1024 && group < units.size - 1) {
        value /= 1024
        group++
    }
    return DecimalFormat("#,##0.#").format(value) + " " + units[group]
}
