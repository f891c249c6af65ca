// Stand-in for the attribution service (not rebuilt): no attribution is ever known here.
package com.zenralix.attribute;

import android.content.Context;

public final class AttributionUtils {

  private AttributionUtils() {
  }

  public static AttributionInfo getAttribution(Context context) {
    return null;
  }

  public static final class AttributionInfo {
    public String attribution;
  }
}
