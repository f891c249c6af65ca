/*
 * Single-method callback that hands one result of type T to a listener.
 */
package com.obtarel.server.ctsprime.function.filemanager.utils;

public interface FileCallback<T> {
    void onResult(T value);
}
