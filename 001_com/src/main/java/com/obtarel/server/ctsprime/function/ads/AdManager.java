/*
 * Front for the ad SDK's full-screen placements. A placement counts as enabled only when ads are
 * on in AppConfig and the SDK reports it configured. loadAd creates the SDK loader and attaches
 * the listener. showAd builds on it and runs the follow-up action when the ad is dismissed, when
 * the ad or activity is gone, or when loading fails. The remaining methods are aliases of these.
 */
package com.obtarel.server.ctsprime.function.ads;

import android.app.Activity;

import com.obtarel.server.ctsprime.util.AppConfig;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.uniads.AdHolder;
import com.zenralix.uniads.AdsManager;
import com.zenralix.uniads.UniAds;

import adsdk.AdCallback;
import adsdk.AdLoadListener;
import adsdk.ExitAd;
import adsdk.SplashAd;

/**
 * Loads and shows the app's full-screen ads by placement. A placement the ad SDK doesn't serve, or
 * a load that fails, goes straight on to what follows the ad.
 */
public final class AdManager {

  private AdManager() {
  }

  public static boolean isAdEnabled(String placement) {
    return AppConfig.enableAd && AdsManager.getInstance().isConfigured(placement);
  }

  public static boolean isEnabled(String placement) {
    return isAdEnabled(placement);
  }

  /** Loads the placement for the listener; a disabled placement fails at once. */
  public static <T extends UniAds> void loadAd(Activity activity, String placement,
      AdLoadListener<T> listener) {
    SplashAd<T> loader = isAdEnabled(placement)
        ? AdsManager.getInstance().createLoader(placement) : null;
    // A disabled placement never reaches the SDK, and the listener's failure runs synchronously on
    // the caller's thread.
    if (loader == null) {
      listener.onLoadFailure();
      return;
    }
    // With no activity, as from preload(String), the loader runs without one.
    if (activity != null) {
      loader.setActivity(activity);
    }
    loader.setLoadListener(listener);
    loader.load();
  }

  public static <T extends UniAds> void preload(Activity activity, String placement,
      AdLoadListener<T> listener) {
    loadAd(activity, placement, listener);
  }

  /** Asks the ad SDK to load the placement ahead of showing it. */
  public static void preloadAd(Activity activity, String placement) {
    // An empty listener, so nothing here acts on success or failure.
    loadAd(activity, placement, new AdLoadListener<ExitAd>() { });
  }

  public static void preload(String placement) {
    preloadAd(null, placement);
  }

  public static void loadAd(Activity activity, String placement) {
    preloadAd(activity, placement);
  }

  /** Shows the placement's ad over the activity, then runs onDone once it is closed. */
  public static void showAd(Activity activity, String placement, Runnable onDone) {
    loadAd(activity, placement, new AdLoadListener<ExitAd>() {
      @Override
      public void onLoadSuccess(AdHolder<ExitAd> holder) {
        ExitAd ad = holder.get();
        // A missing ad or a destroyed activity skips showing and continues at once.
        if (ad == null || !SystemInfo.isActivityAlive(activity)) {
          finish(onDone);
          return;
        }
        // Registered before show so that the dismissal is caught; the shown ad is recycled before
        // onDone runs.
        ad.registerCallback(new AdCallback() {
          @Override
          public void onAdDismiss(UniAds shown) {
            shown.recycle();
            finish(onDone);
          }
        });
        ad.show(activity);
      }

      @Override
      public void onLoadFailure() {
        finish(onDone);
      }
    });
  }

  private static void finish(Runnable onDone) {
    // onDone may be null, as in the two-argument show methods.
    if (onDone != null) {
      onDone.run();
    }
  }

  public static void showAd(Activity activity, String placement) {
    showAd(activity, placement, null);
  }

  public static void show(Activity activity, String placement, Runnable onDone) {
    showAd(activity, placement, onDone);
  }

  public static void show(Activity activity, String placement) {
    showAd(activity, placement, null);
  }

  public static void showInterstitial(Activity activity, String placement, Runnable onDone) {
    showAd(activity, placement, onDone);
  }

  public static void showAdWithCallback(Activity activity, String placement, Runnable onDone) {
    showAd(activity, placement, onDone);
  }

  public static void showThen(Activity activity, String placement, Runnable onDone) {
    showAd(activity, placement, onDone);
  }
}
