/*
 * Reports the shared storage's capacity and the bytes apps can still use.
 */
package com.obtarel.server.ctsprime.function.cleanup.rubbish.library;

import android.os.Environment;
import android.os.StatFs;

/**
 * Total and free bytes of the device's shared storage, read from StatFs.
 */
public final class StorageSizeHelper {

  private StorageSizeHelper() {
  }

  private static StatFs stat() {
    // A new StatFs is made on each call, so every figure is current rather than cached.
    return new StatFs(Environment.getExternalStorageDirectory().getPath());
  }

  public static long getTotalSize() {
    return stat().getTotalBytes();
  }

  public static long getAvailableSize() {
    return stat().getAvailableBytes();
  }
}
