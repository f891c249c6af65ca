package com.obtarel.server.ctsprime.function.filemanager.utils;

import kotlin.Metadata;

/**
 * Single-method callback that receives one result of type T.
 */
@Metadata
public interface FileCallback<T> {
    void onResult(T value);
}
