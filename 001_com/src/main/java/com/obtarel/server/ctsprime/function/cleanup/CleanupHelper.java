/*
 * Tracks acceptance of the privacy policy in the splash preference store under has_shown_policy.
 * The key defaults to false, so a fresh install needs the policy until acceptPolicy writes true.
 */
package com.obtarel.server.ctsprime.function.cleanup;

import android.app.Activity;
import android.content.Context;

import app.AppConstants;
import prefs.PrefsHelper;
import storage.PrefsStore;

/**
 * Whether the user has accepted the privacy policy, which the app needs before it cleans or shows
 * anything else.
 */
public final class CleanupHelper {

  public static final CleanupHelper instance = new CleanupHelper();

  private CleanupHelper() {
  }

  /** The splash store, where the privacy screen also records the accepted policy. */
  private static PrefsStore store(Context context) {
    return PrefsHelper.getInstance(context).getStore("splash");
  }

  public boolean needsPolicy(Context context) {
    return !store(context).getBoolean("has_shown_policy", false);
  }

  public void acceptPolicy() {
    // Uses AppConstants.appContext, so it works only after the application's onCreate has set it.
    store(AppConstants.appContext).edit().putBoolean("has_shown_policy", true).apply();
  }

  /** Other dialogs wait while the policy still needs accepting. */
  public boolean isBlocking(Activity activity) {
    // The same check as needsPolicy, with the activity as context.
    return needsPolicy(activity);
  }
}
