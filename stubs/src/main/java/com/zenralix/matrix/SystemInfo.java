// Stand-in for the SDK's device helpers (not served), doing their work: dp to px, activity state,
// status and navigation bars, network state, device ids.
package com.zenralix.matrix;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;

public final class SystemInfo {

  private SystemInfo() {
  }

  public static int dpToPx(Context context, int dp) {
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        context.getResources().getDisplayMetrics()));
  }

  public static boolean isActivityAlive(Activity activity) {
    return activity != null && !activity.isFinishing() && !activity.isDestroyed();
  }

  /** Dark status-bar icons when {@code darkIcons}, light ones otherwise. */
  public static void setStatusBarDarkIcons(Activity activity, boolean darkIcons) {
    View decor = activity.getWindow().getDecorView();
    int flags = decor.getSystemUiVisibility();
    decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
  }

  /** Pads the view's top by the status bar's height, so its content sits below the bar. */
  public static void fitStatusBar(View view, boolean fit) {
    if (view == null || !fit) {
      return;
    }
    view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + systemDimen(view.getContext(),
        "status_bar_height"), view.getPaddingRight(), view.getPaddingBottom());
  }

  /** The navigation bar's height in pixels. */
  public static int getNavigationBarHeight(Context context) {
    return systemDimen(context, "navigation_bar_height");
  }

  private static int systemDimen(Context context, String name) {
    int id = context.getResources().getIdentifier(name, "dimen", "android");
    return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
  }

  /** Whether a network is connected. */
  public static boolean isNetworkConnected(Context context) {
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }

  public static String getAndroidId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /** No advertising-id service runs here. */
  public static String getOaid(Context context) {
    return "";
  }
}
