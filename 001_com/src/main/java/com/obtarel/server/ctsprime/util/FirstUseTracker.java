/*
 * Wraps one private "first_use" preferences file in typed get and put pairs for int, long, boolean
 * and float values. All access goes through the single Companion object, which is reachable as
 * both instance and PREFS. Each call looks up the preferences again through the application
 * context, and each put is applied asynchronously.
 */
package com.obtarel.server.ctsprime.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppConstants;

/**
 * The app's own key-value store for counters, sizes, times and flags, kept in one preferences file.
 */
public final class FirstUseTracker {

  public static final Companion instance = new Companion();
  public static final Companion PREFS = instance;

  private FirstUseTracker() {
  }

  public static final class Companion {

    private SharedPreferences preferences() {
      return AppConstants.appContext.getSharedPreferences("first_use", Context.MODE_PRIVATE);
    }

    /**
     * The default comes back only when the key is absent; a key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public int getInt(String key, int defValue) {
      return preferences().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
      // apply writes to disk in the background, but a getInt right after it already sees the new
      // value in memory.
      preferences().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
      return preferences().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
      preferences().edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
      return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
      preferences().edit().putBoolean(key, value).apply();
    }

    public float getFloat(String key, float defValue) {
      return preferences().getFloat(key, defValue);
    }

    public void putFloat(String key, float value) {
      preferences().edit().putFloat(key, value).apply();
    }
  }
}
