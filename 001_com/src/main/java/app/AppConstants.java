package app;

import android.content.Context;

import com.obtarel.server.ctsprime.CtsApplication;

/**
 * App-wide values, set when the app starts.
 */
public final class AppConstants {

  public static Context appContext;
  public static CtsApplication application;

  private AppConstants() {
  }
}
