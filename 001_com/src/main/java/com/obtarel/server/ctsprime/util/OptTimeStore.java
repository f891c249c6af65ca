/*
 * Accumulates a float time total under has_opt_time. addTime and getTime forward to addOptTime and
 * getOptTime.
 */
package com.obtarel.server.ctsprime.util;

public class OptTimeStore {

  public static void addOptTime(float time) {
    FirstUseTracker.Companion instance = FirstUseTracker.instance;
    // Adds to the stored sum, which starts at 0, so adding 1.5 then 2 reads back 3.5.
    instance.putFloat("has_opt_time", instance.getFloat("has_opt_time", 0f) + time);
  }

  public static float getOptTime() {
    return FirstUseTracker.instance.getFloat("has_opt_time", 0f);
  }

  public static void addTime(float time) {
    addOptTime(time);
  }

  public static float getTime() {
    return getOptTime();
  }
}
