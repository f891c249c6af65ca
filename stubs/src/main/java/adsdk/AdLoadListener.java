// Stand-in for the ad SDK (a service not rebuilt): the outcome of a load. The SDK calls
// onLoadSuccess or onLoadFailure; the other names are the forms callers implement.
package adsdk;

import com.zenralix.uniads.AdHolder;

public interface AdLoadListener<T> {

  default void onLoadSuccess(AdHolder<T> holder) {
    onLoaded(holder);
  }

  default void onLoaded(AdHolder<T> holder) {
    onAdLoaded(holder);
  }

  default void onAdLoaded(AdHolder<T> holder) {
  }

  default void onLoadFailure() {
    onAdFailed();
  }

  default void onAdFailed() {
  }

  default void onAdClosed() {
  }
}
