// Stand-in for the ad SDK (a service not rebuilt): extension keys a loader accepts.
package com.zenralix.uniads;

import android.app.Activity;

public final class UniAdsExtensions {

  /** Key of the extension told about load errors: an {@link ErrorReporter}. */
  public static final String ERROR_REPORTER = "error_reporter";

  private UniAdsExtensions() {
  }

  public interface ErrorReporter {
    void report(String message);

    Activity getActivity();
  }
}
