/*
 * Records cleaned byte counts in FirstUseTracker.instance: the latest run under one key and a
 * running total under another. Either one is turned into size text through SizeFormatter. The
 * class also holds a boolean under so_clean_state with reset, mark and read methods.
 */
package com.obtarel.server.ctsprime.util;

public class CleanSizeStore {

  /**
   * The last-run value is replaced while the total grows. Example: with a total of 100, cleaning
   * 30 stores 30 as the last run and 130 as the total.
   */
  public static void addCleanSize(long cleanSize) {
    FirstUseTracker.Companion instance = FirstUseTracker.instance;
    instance.putLong("this_time_clean_size_key", cleanSize);

    // 历史清理
    long history = instance.getLong("ALL_clean_size_key", 0);
    cleanSize += history;
    instance.putLong("ALL_clean_size_key", cleanSize);
  }

  /**
   * Gives one decimal plus the unit: a stored 1536 gives "1.5KB", and nothing stored gives "0B".
   */
  public static String getThisTimeCleanSizeText() {
    long cleanSize = FirstUseTracker.instance.getLong("this_time_clean_size_key", 0);
    String[] size = SizeFormatter.instance.formatSize(cleanSize, false);
    return size[0] + size[1];
  }

  public static String getAllCleanSizeText() {
    long cleanSize = FirstUseTracker.instance.getLong("ALL_clean_size_key", 0);
    String[] allSize = SizeFormatter.instance.formatSize(cleanSize, false);
    return allSize[0] + allSize[1];
  }

  public static void resetSoCleanState() {
    FirstUseTracker.instance.putBoolean("so_clean_state", false);
  }

  public static boolean isSoCleaned() {
    return FirstUseTracker.instance.getBoolean("so_clean_state", false);
  }

  public static void markSoCleaned() {
    FirstUseTracker.instance.putBoolean("so_clean_state", true);
  }
}
