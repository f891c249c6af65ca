/*
 * Tests whether bit 1024 is clear in an integer flag set.
 */
package com.obtarel.server.ctsprime.function.filemanager.extensions;

public final class FileFlagsKt {
    public static final boolean isFlagUnset(int flags) {
        return (flags & 1024) == 0;
    }
}
