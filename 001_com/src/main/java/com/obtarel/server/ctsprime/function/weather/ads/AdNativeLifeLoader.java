/*
 * Loads one native ad for a position id and reports each outcome to an AdLifecycleListener. loadAd
 * builds a fresh wrapper per call, and its callbacks hold at most one ad in nativeAd, recycling
 * the old one first. With autoRefresh on, a close or a failure starts the next loadAd, so loads
 * chain until the activity is gone or destroyed is set. The onDestroy path only runs once the
 * loader is added as an observer to a lifecycle.
 */
package com.obtarel.server.ctsprime.function.weather.ads;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import adcore.AdContent;
import adsdk.SplashAd;

import app.ads.wrapper.AdEventAdapter;
import app.ads.wrapper.AdLifecycleListener;
import app.ads.wrapper.AdWrapper;

import com.obtarel.server.ctsprime.function.ads.AdManager;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.AdHolder;
import com.zenralix.uniads.AdsManager;

import java.lang.ref.WeakReference;

public class AdNativeLifeLoader implements DefaultLifecycleObserver {

    /**
     * Held weakly so a pending load does not keep the activity alive; loadAd and the callbacks
     * treat a cleared reference as the end of the screen.
     */
    public final WeakReference<Activity> activityRef;
    public final AdLifecycleListener adHelper;
    /**
     * The ad now held. releaseAd recycles its content, but the field keeps the holder until
     * onAdLoaded stores the next one.
     */
    public AdHolder<AdContent> nativeAd = null;
    public boolean autoRefresh = false;

    /**
     * Set by onDestroy; onAdLoaded, onAdReady and onAdFailed read it to drop late ads and stop
     * refreshing.
     */
    public boolean destroyed;
    public String posId;
    /**
     * Passed to setSize as the width, with -1 as the height.
     */
    public int adWidth = 0;


    public AdNativeLifeLoader(String pid, FragmentActivity activity, AdLifecycleListener adHelper, boolean autoRefresh, int adWidth) {
        posId = pid;
        activityRef = new WeakReference<>(activity);
        this.adHelper = adHelper;
        this.destroyed = false;
        this.autoRefresh = autoRefresh;
        this.adWidth = adWidth;
    }


    /**
     * Does nothing before the first ad arrives or when the holder has no content, so onDestroy and
     * every callback can call it at any time.
     */
    public final void releaseAd() {
        if ((nativeAd != null) && (nativeAd.get() != null)) {
            nativeAd.get().recycle();
        }
    }

    /**
     * Each call makes a new wrapper, so a refresh starts a new request rather than reusing the
     * previous one.
     */
    public void loadAd() {
        // The callbacks capture this local reference, so they see the same activity the load was
        // started for.
        final WeakReference<Activity> activity = activityRef;

        if (activity.get() == null) {
            return;
        }

        AdWrapper<AdContent> wrapper = null;
        // If the position is disabled or no loader comes back, the method returns with no callback
        // to adHelper, and an auto-refresh chain ends there.
        if (AdManager.isEnabled(posId)) {
            SplashAd ad = AdsManager.getInstance().createLoader(posId);
            wrapper = ad == null ? null : new AdWrapper<>(ad, true, "");
        }
        if (wrapper == null) {
            return;
        }

        // An activity is attached only when the wrapper has none yet.
        if (!wrapper.hasActivity()) {
            wrapper.attachActivity(activity.get());
        }
        wrapper.setSize(adWidth, -1);
        // Error messages from the ad SDK are forwarded to adHelper.onError, and the reporter reads
        // the activity through the same weak reference.
        wrapper.setExtension(UniAdsExtensions.ERROR_REPORTER,
            new UniAdsExtensions.ErrorReporter() {
                public void report(String msg) {
                    adHelper.onError(msg);
                }

                public Activity getActivity() {
                    return activity.get();
                }
            });
        wrapper.setCallback(
            new AdEventAdapter<AdContent>() {
                @Override
                public void onAdReady(UniAds ad) {
                    // Reached when the shown ad is closed. It is recycled before the listener is
                    // told. A destroyed loader or a vanished activity stops the auto-refresh chain.
                    releaseAd();
                    adHelper.onClosed(ad);
                    if ((activity.get() == null) || destroyed) {
                        return;
                    }
                    // Load the next ad when auto refresh is on
                    if (autoRefresh) {
                        loadAd();
                    }
                }

                @Override
                public void onAdFailed(UniAds ad) {
                    adHelper.onFailed(ad);
                    if ((activity.get() == null) || destroyed) {
                        return;
                    }
                    if (autoRefresh) {
                        loadAd();
                    }
                }

                @Override
                public void onAdLoaded(AdHolder<AdContent> nativeAd) {
                    // The previous ad is recycled before the new one replaces it; with autoRefresh
                    // on, the second arrival recycles the first.
                    releaseAd();
                    AdNativeLifeLoader.this.nativeAd = nativeAd;
                    // An ad that arrives after onDestroy is recycled at once, never passed on.
                    if (destroyed) {
                        releaseAd();
                        return;
                    }
                    adHelper.onLoaded(nativeAd);
                }
            });
        // The load starts last, after size, error reporter and callback are all set on the
        // wrapper.
        wrapper.load();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // The flag is set before adHelper and releaseAd run, so any callback that arrives later
        // drops its ad and does not refresh.
        destroyed = true;
        adHelper.onDestroy();
        releaseAd();
    }
}
