/*
 * Holds the process-wide contexts, application and weather service handle for code that has no
 * context of its own. The three context fields stay null until the application's onCreate fills
 * them, so read them only after startup.
 */
package app;

import android.content.Context;

import com.obtarel.server.ctsprime.CtsApplication;
import com.zenralix.weather.api.LMWeatherOwnApi;

/**
 * App-wide values, set when the app starts.
 */
public final class AppConstants {

  public static Context appContext;
  public static Context context;
  public static CtsApplication application;
  /** The analytics tracker the file manager reports to. */
  public static final String trackerKey = "file_manager";

  private AppConstants() {
  }

  /** The weather service. */
  public static LMWeatherOwnApi getRepository() {
    return LMWeatherOwnApi.getInstance();
  }
}
