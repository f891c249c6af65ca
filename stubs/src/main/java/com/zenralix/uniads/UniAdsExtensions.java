// Stand-in for the ad SDK (a service not rebuilt): extension keys a loader accepts.
package com.zenralix.uniads;

import android.app.Activity;

public final class UniAdsExtensions {

  /** Key of the extension told about load errors: a {@link b}. */
  public static final String d = "error_reporter";

  private UniAdsExtensions() {
  }

  public interface b {
    void b(String message);

    Activity getActivity();
  }
}
