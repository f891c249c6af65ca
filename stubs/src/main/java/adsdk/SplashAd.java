// Stand-in for the ad SDK (a service not rebuilt): a loader for one placement's ads.
package adsdk;

import android.app.Activity;

import com.zenralix.uniads.UniAds;

public interface SplashAd<T extends UniAds> {

  boolean isReady();

  boolean hasActivity();

  void setActivity(Activity activity);

  default void attachActivity(Activity activity) {
    setActivity(activity);
  }

  default void setActivityContext(Activity activity) {
    setActivity(activity);
  }

  void setSize(int width, int height);

  void setLoadListener(AdLoadListener<T> listener);

  default void setListener(AdLoadListener<T> listener) {
    setLoadListener(listener);
  }

  void setExtra(String key, Object value);

  void setAccountId(long accountId);

  void load();

  default void load(long timeoutMillis) {
    load();
  }
}
