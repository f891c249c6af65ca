/*
 * Logs at debug level under one tag. With no args the text skips String.format, so a bare % can't
 * throw.
 */
package logging;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class Logger {

  private Logger() {
  }

  public static void debug(String message, Object... args) {
    Log.d("ctsprime", args.length == 0 ? message : String.format(message, args));
  }
}
