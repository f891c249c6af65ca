/*
 * Reports whether the app runs under scoped shared storage.
 */
package com.obtarel.server.ctsprime.util;

import android.os.Build;
import android.os.Environment;

/**
 * Whether shared storage is scoped, so that storage has to be asked for on its own.
 */
public final class StorageChecker {

  public static final StorageChecker INSTANCE = new StorageChecker();

  private StorageChecker() {
  }

  public boolean isRestricted() {
    // True on Android 10 and later unless the app keeps legacy storage; below Android 10 it is
    // always false.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        && !Environment.isExternalStorageLegacy();
  }
}
