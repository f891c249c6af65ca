/*
 * getInstance and get each build a new helper around the application context, so a held helper
 * keeps no activity alive. getPreferences opens the file named after the package with a
 * "_preferences" suffix. getStore wraps any other named file in a PrefsStore.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import storage.PrefsStore;

/**
 * The app's default preferences, and named stores, each its own preferences file.
 */
public final class PrefsHelper {

  private final Context context;

  private PrefsHelper(Context context) {
    this.context = context.getApplicationContext();
  }

  public static PrefsHelper getInstance(Context context) {
    return new PrefsHelper(context);
  }

  public static PrefsHelper get(Context context) {
    return getInstance(context);
  }

  public SharedPreferences getPreferences() {
    return context.getSharedPreferences(context.getPackageName() + "_preferences",
        Context.MODE_PRIVATE);
  }

  public PrefsStore getStore(String name) {
    return new PrefsStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
  }
}
