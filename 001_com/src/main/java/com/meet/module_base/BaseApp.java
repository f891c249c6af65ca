/*
 * Stores the running Application in a static field during onCreate; both getters return null
 * before that.
 */
package com.meet.module_base;

import android.app.Application;
import android.content.Context;

/**
 * The base of the app's Application: holds the running instance for code that has no context.
 */
public class BaseApp extends Application {

  private static BaseApp instance;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
  }

  public static BaseApp getInstance() {
    return instance;
  }

  public static Context getAppContext() {
    return instance;
  }
}
