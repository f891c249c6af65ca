/*
 * Reads the main app's AppConfig fields for the base module: logging doubles as debug, and the
 * channel is passed through unchanged.
 */
package com.meet.module_base;

/**
 * The base module's view of the app configuration that util.AppConfig holds.
 */
public final class AppConfig {

  private AppConfig() {
  }

  public static boolean isDebug() {
    return com.obtarel.server.ctsprime.util.AppConfig.enableLog;
  }

  public static String getChannel() {
    return com.obtarel.server.ctsprime.util.AppConfig.channel;
  }

  /** The ad configuration entry is hidden when the app shows no ads. */
  public static boolean shouldHideConfig() {
    return !com.obtarel.server.ctsprime.util.AppConfig.enableAd;
  }
}
