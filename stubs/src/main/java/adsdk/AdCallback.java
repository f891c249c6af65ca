// Stand-in for the ad SDK (a service not rebuilt): events of a shown ad. The SDK calls onAdShow,
// onAdClick, onAdDismiss and onAdFailed; the other names are the forms callers implement.
package adsdk;

import com.zenralix.uniads.UniAds;

public interface AdCallback {

  default void onAdShow(UniAds ad) {
    onAdShown(ad);
  }

  default void onAdShown(UniAds ad) {
  }

  default void onAdClick(UniAds ad) {
    onAdClicked(ad);
  }

  default void onAdClicked(UniAds ad) {
  }

  default void onAdDismiss(UniAds ad) {
    onAdClosed(ad);
  }

  default void onAdClosed(UniAds ad) {
    onAdReady(ad);
  }

  default void onAdReady(UniAds ad) {
    onAdReady();
  }

  default void onAdReady() {
  }

  default void onAdFailed(UniAds ad) {
  }

  default void onAdLoaded(UniAds ad) {
  }
}
