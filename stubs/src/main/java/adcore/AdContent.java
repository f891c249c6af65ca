// Stand-in for the ad SDK (a service not rebuilt): an ad shown as a view.
package adcore;

import android.view.View;

import adsdk.AdCallback;

import com.zenralix.uniads.UniAds;

public interface AdContent extends UniAds {

  View getView();

  default void setCallback(AdCallback callback) {
    registerCallback(callback);
  }
}
