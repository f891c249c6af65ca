/*
 * Shows a goodbye screen when the app exits, logs that it was shown, and either displays an exit
 * ad or closes itself. onCreate calls showExitAd. If the "app_exit_standalone" slot is off or no
 * loader is returned, the page closes after 2 s. Otherwise the ad loads asynchronously, and
 * adListener shows it and registers a callback that closes the page 2 s after the ad is dismissed.
 * All delayed closing goes through one main-looper handler and finishRunnable, and onDestroy
 * cancels any pending close.
 */
package com.obtarel.server.ctsprime.function.ext;

import analytics.EventTracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import adsdk.AdCallback;
import adsdk.AdLoadListener;
import adsdk.SplashAd;
import adsdk.ExitAd;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.ads.AdManager;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.AdsManager;

import base.BaseActivity;

public class CsAppExitAdActivity extends BaseActivity {
    /**
     * Bound to the main looper so finishRunnable runs on the UI thread; delayFinish and onDestroy
     * share this one handler.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    /**
     * NEW_TASK lets callers pass a non-Activity Context, which Android requires when starting an
     * activity from outside an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CsAppExitAdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showExitAd() {
        EventTracker.getInstance(this).onEvent("event_goodbye_page_show");
        // With the slot disabled no ad is requested at all; the page stays up for 2 s and then
        // closes.
        if (!AdManager.isAdEnabled("app_exit_standalone")) {
            // 2秒后执行任务
            delayFinish(2000);
            return;
        }
        SplashAd ad = AdsManager.getInstance().createLoader("app_exit_standalone");
        if (ad != null) {
            ad.setActivityContext(this);
            ad.setLoadListener(this.adListener);
            // The result arrives later through adListener, which decides whether the page closes
            // now or after the ad.
            ad.load();
        } else {
            // 2秒后执行任务
            delayFinish(2000);
        }
    }

    public final AdLoadListener<ExitAd> adListener = new AdLoadListener<ExitAd>() {

        @Override
        public void onLoadSuccess(@Nullable com.zenralix.uniads.AdHolder<ExitAd> ad) {
            if (ad != null) {
                ExitAd exitAd = ad.get();
                if (exitAd != null) {
                    AdCallback adCallback = new AdCallback() {
                        @Override
                        public void onAdShow(UniAds ad) {

                        }

                        @Override
                        public void onAdDismiss(UniAds ad) {
                            if (ad != null) {
                                ad.recycle();
                                // 2秒后执行任务
                                delayFinish(2000);
                            }
                        }

                        @Override
                        public void onAdClick(UniAds ad) {

                        }
                    };
                    exitAd.registerCallback(adCallback);
                    exitAd.show(CsAppExitAdActivity.this);
                } else {
                    finish();
                }
            }
        }

        // A failed load closes the page immediately, with no 2 s wait.
        public void onLoadFailure() {
            finish();
        }
    };

    public final void delayFinish(long time) {
        // Removing first keeps at most one pending close, so a second call restarts the delay
        // instead of queuing another finish.
        handler.removeCallbacks(finishRunnable);
        handler.postDelayed(finishRunnable, time);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cs_app_exit_ad_layout);
        showExitAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending close so finish cannot run after the activity is destroyed.
        handler.removeCallbacks(finishRunnable);
    }
}
