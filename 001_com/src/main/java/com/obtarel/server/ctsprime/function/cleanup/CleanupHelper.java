package com.obtarel.server.ctsprime.function.cleanup;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.AppConstants;

/**
 * Whether the user has accepted the privacy policy, which the app needs before it cleans or shows
 * anything else.
 */
public final class CleanupHelper {

  public static final CleanupHelper instance = new CleanupHelper();
  public static final CleanupHelper INSTANCE = instance;

  private CleanupHelper() {
  }

  private static SharedPreferences preferences(Context context) {
    return context.getSharedPreferences("cleanup", Context.MODE_PRIVATE);
  }

  public boolean needsPolicy(Context context) {
    return !preferences(context).getBoolean("policy_accepted", false);
  }

  public void acceptPolicy() {
    preferences(AppConstants.appContext).edit().putBoolean("policy_accepted", true).apply();
  }

  /** Other dialogs wait while the policy still needs accepting. */
  public boolean isBlocking(Activity activity) {
    return needsPolicy(activity);
  }
}
