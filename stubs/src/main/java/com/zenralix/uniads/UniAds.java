// Stand-in for the ad SDK (a service not rebuilt): one loaded ad.
package com.zenralix.uniads;

import adsdk.AdCallback;

public interface UniAds {

  void recycle();

  boolean isExpired();

  void registerCallback(AdCallback callback);
}
