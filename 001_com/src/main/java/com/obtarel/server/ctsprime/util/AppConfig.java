/*
 * Holds process-wide settings in static fields, all filled in one step by init. Until init runs,
 * readers see false, null, 0 and the default package name.
 */
package com.obtarel.server.ctsprime.util;

import android.app.Application;

public class AppConfig {

  /**
   * 是否显示日志
   */
  public static boolean enableLog;
  public static boolean enableAd;
  public static boolean enableStat;
  /**
   * 渠道名
   */
  public static String channel;
  /**
   * 显示版本号
   */
  public static String version;
  /**
   * 版本号
   */
  public static int versionCode = 0;
  /**
   * 包名
   */
  public static String packageName = "com.obtarel.server.ctsprime";
  /**
   * 当前上下文
   */
  public static Application application = null;

  public AppConfig() {
  }

  /**
   * Overwrites every field, packageName included. enableLog takes the debug flag.
   */
  public static void init(Application app, boolean debug,
      boolean enableAd, boolean enableStat, String channel,
      String version, int versionCode, String packageName) {
    application = app;
    enableLog = debug;
    AppConfig.enableAd = enableAd;
    AppConfig.enableStat = enableStat;
    AppConfig.channel = channel;
    AppConfig.version = version;
    AppConfig.versionCode = versionCode;
    AppConfig.packageName = packageName;

  }

}
