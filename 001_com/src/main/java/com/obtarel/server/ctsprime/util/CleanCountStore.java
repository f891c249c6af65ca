/*
 * Keeps usage counters in FirstUseTracker.instance, one key per feature. Each add method reads the
 * current value with 0 as the default, adds one and writes it back, so the first call stores 1.
 */
package com.obtarel.server.ctsprime.util;

public class CleanCountStore {

  public static void addGarbageCleanCount() {
    FirstUseTracker.Companion instance = FirstUseTracker.instance;
    // Example: a stored 4 becomes 5 under garbage_clean_key.
    int count = instance.getInt("garbage_clean_key", 0) + 1;
    instance.putInt("garbage_clean_key", count);
  }

  public static void addWechatCleanCount() {
    FirstUseTracker.Companion instance = FirstUseTracker.instance;
    int count = instance.getInt("wechat_clean_key", 0) + 1;
    instance.putInt("wechat_clean_key", count);
  }

  public static void addKuaishouCleanCount() {
    FirstUseTracker.Companion instance = FirstUseTracker.instance;
    int count = instance.getInt("kuaishou_clean_key", 0) + 1;
    instance.putInt("kuaishou_clean_key", count);
  }

  public static void addNotificationCleanCount() {
    FirstUseTracker.Companion instance = FirstUseTracker.instance;
    int count = instance.getInt("notification_clean_key", 0) + 1;
    instance.putInt("notification_clean_key", count);
  }

  public static void addDouyinCleanCount() {
    FirstUseTracker.Companion instance = FirstUseTracker.instance;
    int count = instance.getInt("douyin_clean_key", 0) + 1;
    instance.putInt("douyin_clean_key", count);
  }

  /**
   * Virus kills use the same scheme under their own key. No method in this class reads the counts
   * back.
   */
  public static void addVirusKillCount() {
    FirstUseTracker.Companion instance = FirstUseTracker.instance;
    int count = instance.getInt("virus_kill_key", 0) + 1;
    instance.putInt("virus_kill_key", count);
  }
}
