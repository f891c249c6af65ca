/*
 * One shared instance wraps a single private preferences file, looked up again on every call
 * through AppConstants.appContext, so that context must be set before first use. Writes use
 * apply(), which returns before the disk write while later reads in the process already see the
 * value.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppConstants;

/**
 * The app's settings and the times of its last scans and optimizations.
 */
public final class AppPrefs {

  public static final AppPrefs instance = new AppPrefs();

  private AppPrefs() {
  }

  private SharedPreferences preferences() {
    return AppConstants.appContext.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
  }

  public boolean getBoolean(String key, boolean defValue) {
    return preferences().getBoolean(key, defValue);
  }

  public void putBoolean(String key, boolean value) {
    preferences().edit().putBoolean(key, value).apply();
  }

  public long getLong(String key, long defValue) {
    return preferences().getLong(key, defValue);
  }

  public void putLong(String key, long value) {
    preferences().edit().putLong(key, value).apply();
  }
}
