// Stand-in for the ad SDK (a service not rebuilt): a full-screen ad.
package adsdk;

import android.app.Activity;

import com.zenralix.uniads.UniAds;

public interface ExitAd extends UniAds {

  void show(Activity activity);
}
