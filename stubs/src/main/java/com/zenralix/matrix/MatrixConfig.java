// Stand-in for the SDK configuration service (not rebuilt): keeps the consent it is told.
package com.zenralix.matrix;

import android.content.Context;

public final class MatrixConfig {

  private MatrixConfig() {
  }

  private static android.content.SharedPreferences prefs(Context context) {
    return context.getSharedPreferences("matrix_config", Context.MODE_PRIVATE);
  }

  public static void setPolicyAccepted(Context context, boolean accepted) {
    prefs(context).edit().putBoolean("policy_accepted", accepted).apply();
  }

  public static boolean isStrictMode(Context context) {
    return false;
  }

  /** The Android ID is not read until the policy is accepted. */
  public static boolean isDisableAndroidId(Context context) {
    return !prefs(context).getBoolean("policy_accepted", false);
  }

  public static Object getUserDimen(Context context) {
    return null;
  }
}
