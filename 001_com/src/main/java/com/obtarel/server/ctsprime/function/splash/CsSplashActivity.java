/*
 * Drives the launch splash. If consent is still needed, a policy dialog comes first: confirming
 * records consent and then starts loading, while declining closes the screen. Once loading starts,
 * launch extras are read, a start time is taken, and a splash ad is requested. Every path out goes
 * through scheduleGoto, which holds the screen for at least three seconds from that start time.
 * Navigation is deferred through pendingGoto until onResume if the activity is paused. gotoMain
 * opens the main screen only when the launch asked for it, and it always finishes the splash.
 */
package com.obtarel.server.ctsprime.function.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import adsdk.AdCallback;
import adcore.AdContent;
import adsdk.AdLoadListener;
import adsdk.SplashAd;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.ads.AdManager;
import com.obtarel.server.ctsprime.function.cleanup.CleanupHelper;
import com.obtarel.server.ctsprime.function.home.CsMainActivity;
import com.zenralix.attribute.AttributionHelper;
import com.zenralix.attribute.AttributionUtils;
import com.zenralix.matrix.MatrixConfig;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.uniads.AdHolder;
import com.zenralix.uniads.AdsManager;
import com.zenralix.uniads.UniAds;
import com.meet.module_base.utils.ReportKeyEventUtils;

import analytics.EventTracker;

import app.AppConstants;
import base.BaseActivity;
import prefs.PrefsHelper;
import storage.PrefsStore;
import dialog.PolicyDialog;
import policy.ConsentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 开屏页面，展示隐私协议弹窗和开屏广告
 */
public class CsSplashActivity extends BaseActivity implements AdLoadListener<AdContent>, AdCallback {

    /**
     * Bound to the main looper, so posted navigation runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Minimum time, 3000 ms, that the splash stays up before leaving on the waiting paths.
     */
    public final long splashDelayMillis = 3 * 1000;
    // Set again in initAndLoad; this first value covers a splash closed before that, on decline.
    public long startTime = System.currentTimeMillis();
    public ViewGroup adContainer;

    // 是否直接跳转主页
    public boolean gotoMain = true;
    /**
     * Replaced by the GOTO_MAIN_SOURCE extra; an empty or missing extra puts "launcher" back.
     */
    public String gotoMainSource = "launcher";

    /**
     * resumed mirrors the foreground state. pendingGoto records a navigation that arrived while
     * the activity was paused.
     */
    public boolean resumed = false;
    public boolean pendingGoto = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cs_activity_splash);
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        reportExit(startTime);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // The flag is cleared before navigating so that a deferred request is carried out only
        // once.
        if (pendingGoto) {
            pendingGoto = false;
            gotoMain();
        }
    }

    // 通过 onPause 和 onResume 处理跳转
    private void gotoMainIfResumed() {
        if (resumed) {
            gotoMain();
        } else {
            pendingGoto = true;
        }
    }

    /**
     * Both calls check needsPolicy: when consent is needed, the dialog shows and loading waits for
     * its confirm button; otherwise the dialog call returns at once and loading starts here.
     */
    public void setupViews() {
        adContainer = findViewById(R.id.adContainer);
        showPolicyDialog();

        // 已同意隐私协议时直接加载
        if (!CleanupHelper.instance.needsPolicy(CsSplashActivity.this)) {
            initAndLoad();
        }
    }

    public final void initAndLoad() {
        // 配置从 Intent 拿
        if (getIntent() != null) {
            gotoMain = getIntent().getBooleanExtra("EXTRA_GOTO_MAIN", true);
            gotoMainSource = getIntent().getStringExtra("GOTO_MAIN_SOURCE");
            if (TextUtils.isEmpty(gotoMainSource)) {
                gotoMainSource = "launcher";
            }
        }
        Map<String, Object> args = new HashMap<>();
        args.put("goto_main", gotoMain);
        args.put("source", gotoMainSource);
        EventTracker.getInstance(AppConstants.appContext).trackWithParams("event_splash", args);

        // Resetting the start time makes the three-second minimum, and the exit duration, count
        // from when loading begins.
        startTime = System.currentTimeMillis();
        if (MatrixConfig.isStrictMode(this) && CleanupHelper.instance.needsPolicy(this)) {
            loadSplashAd();
        } else {
            loadSplashAd();
        }
    }

    /**
     * When the ad is disabled or no instance exists, the screen still leaves after the minimum.
     */
    public final void loadSplashAd() {
        // 无开屏广告
        if (!AdManager.isAdEnabled("splash_express")) {
            scheduleGoto(true);
            return;
        }

        // 加载并展示开屏广告
        SplashAd splashExpress = AdsManager.getInstance().getSplashAd("splash_express");
        if (splashExpress != null) {
            // An activity is attached only when the ad has none, so an existing one is kept.
            if (!splashExpress.hasActivity()) {
                splashExpress.setActivity(this);
            }
            splashExpress.setLoadListener(this);
            splashExpress.load(10000L);
        } else {
            scheduleGoto(true);
        }
    }

    /**
     * With startTime t0 and a call at t0+1200, remaining is 1800, so navigation waits 1800 ms. At
     * t0+4000 remaining is -1000, so the delay stays 0. When waitForMinimum is false, navigation
     * is posted with no delay.
     */
    public final void scheduleGoto(boolean waitForMinimum) {
        long delay = 0;
        if (waitForMinimum) {
            long remaining = splashDelayMillis - Math.abs(System.currentTimeMillis() - startTime);
            if (remaining >= 0) {
                delay = remaining;
            }
        }
        // Even a zero delay is posted rather than run inline, so navigation happens after the
        // current callback returns.
        mainHandler.postDelayed(this::gotoMainIfResumed, delay);
    }

    /**
     * The parameter shadows the field; onDestroy passes the field. The elapsed milliseconds are
     * sent as the string "continued_time".
     */
    public void reportExit(long startTime) {
        long delay = Math.abs(System.currentTimeMillis() - startTime);
        EventTracker.getInstance(AppConstants.appContext).trackWithValue("event_splash_exit", "continued_time", String.valueOf(delay));
    }

    @Override
    public void onAdLoaded(AdHolder<AdContent> ads) {
        // Once the ad view is placed, the splash leaves when the ad reports it was shown, after
        // the 3 s minimum. A missing holder, ad or view falls back to timed navigation.
        if (ads != null && ads.get() != null) {
            ads.get().setCallback(this);
            View view = ads.get().getView();
            if (view != null) {
                adContainer.removeAllViews();
                adContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                scheduleGoto(true);
            }
        } else {
            scheduleGoto(true);
        }
    }

    /**
     * Once the ad reports it was shown, the screen leaves after whatever remains of the minimum.
     */
    public void onAdShown(UniAds uniAds) {
        retryGoto();
    }

    public void onAdClicked(UniAds uniAds) {
    }


    /**
     * A failed ad is recycled when present. The screen then leaves at once, without waiting for
     * the minimum.
     */
    public void onAdFailed(UniAds uniAds) {
        if (uniAds != null) {
            uniAds.recycle();
        }
        scheduleGoto(false);
    }

    // A failed load comes with no ad; it goes the way of a failed ad.
    @Override
    public void onAdFailed() {
        onAdFailed(null);
    }

    public void retryGoto() {
        scheduleGoto(true);
    }

    // 加载广告配置
    public final void loadAdsConfig() {
        // Strict mode selects a separate stored key. Absent bytes load nothing, and exceptions are
        // swallowed so the consent flow carries on either way.
        PrefsStore preferences = PrefsHelper.getInstance(AppConstants.appContext).getStore("page_ads_configuration");
        try {
            String key = MatrixConfig.isStrictMode(this) ? "key_strict_ads_configuration" : "key_ads_configuration";
            byte[] bytes;
            if ((bytes = preferences.getBytes(key, null)) != null) {
                AdsManager.getInstance().loadConfig(bytes);
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * 展示隐私协议
     */
    public final void showPolicyDialog() {
        if (!CleanupHelper.instance.needsPolicy(this)) {
            return;
        }
        EventTracker.getInstance(AppConstants.appContext).track("policy_dialog_show");
        PolicyDialog policyDialog = new PolicyDialog(this);
        policyDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters: consent flags and the ads config are in place before initAndLoad
                // requests the splash ad.
                AttributionHelper.onPolicyAccepted();
                ConsentManager.getInstance().setConsent(null);

                // 开屏隐私政策同意
                MatrixConfig.setPolicyAccepted(CsSplashActivity.this, true);
                loadAdsConfig();

                CleanupHelper.instance.acceptPolicy();

                // Key event 1 is reported through the attribution-aware call only when attribution
                // exists.
                if (AttributionUtils.getAttribution(CsSplashActivity.this) != null) {
                    ReportKeyEventUtils.reportKeyEvent(String.valueOf(1), CsSplashActivity.this);
                } else {
                    ReportKeyEventUtils.instance.report(1);
                }

                EventTracker.getInstance(AppConstants.appContext).track("policy_dialog_confirm");

                policyDialog.dismiss();

                initAndLoad();
            }
        });

        policyDialog.setDeclineListener(view -> onPolicyDeclined(policyDialog, view));
        policyDialog.show();
    }

    /**
     * Declining loads nothing. onDestroy still reports the exit, timed from the field's initial
     * value.
     */
    private void onPolicyDeclined(PolicyDialog policyDialog, View view) {
        policyDialog.dismiss();
        finish();
    }


    public final void gotoMain() {
        // Skips navigation if the activity is no longer alive, for example when a delayed post
        // fires after the activity has closed.
        if (!SystemInfo.isActivityAlive(this)) {
            return;
        }
        Intent intent = new Intent(this, CsMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Started only when the launch asked for the main screen (the default).
        if (gotoMain) {
            startActivity(intent);
        }
        // The splash finishes even when the main screen is not started.
        finish();
    }
}
