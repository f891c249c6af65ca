/*
 * Parses any value's string form as an Int, throwing NumberFormatException on non-numeric text.
 */
package com.simplemobiletools.commons.extensions

fun Any.toInt() = Integer.parseInt(toString())
