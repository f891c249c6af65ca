/*
 * Shows the user agreement and privacy policy at first launch and blocks until the user chooses.
 * Disagree finishes the screen without saving anything. Agree runs onPolicyAgreed, which turns on
 * push, attribution, consent and the policy flag, then loads the stored ad configuration and saves
 * that the policy was shown. After that it starts the splash screen, reports one key event and
 * finishes. Each show also turns the recommend switch off, the same flag the ad setup screen reads
 * and writes.
 */
package com.obtarel.server.ctsprime.function.privacy;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.splash.CsSplashActivity;
import com.obtarel.server.ctsprime.ui.widget.CommonButton;
import com.zenralix.attribute.AttributionHelper;
import com.zenralix.matrix.MatrixConfig;
import com.meet.module_base.utils.ReportKeyEventUtils;

import analytics.EventTracker;
import app.AppConstants;
import base.BaseActivity;
import policy.ConsentManager;
import prefs.AppPrefs;
import prefs.PrefsHelper;
import storage.PrefsStore;

public class CsPrivacyPolicyActivity extends BaseActivity {
    private TextView titleView;
    private ImageView logoView;
    private TextView userAgreementView;
    private TextView privacyPolicyView;

    private CommonButton agreeButton;
    private TextView disagreeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cs_activity_privacy_policy);
        initViews();
        // 统计隐私协议展示次数
        EventTracker.get(AppConstants.application).track("policy_dialog_show");
    }

    /**
     * This override is empty, so back does nothing, and the user must tap agree or disagree.
     */
    @Override
    public void onBackPressed() {
    }

    private void initViews() {
        logoView = findViewById(R.id.cs_policy_content_logo);
        titleView = findViewById(R.id.cs_policy_content_title);
        userAgreementView = findViewById(R.id.cs_policy_content_user_agreement);
        privacyPolicyView = findViewById(R.id.cs_policy_content_privacy_policy);
        agreeButton = findViewById(R.id.cs_policy_content_yes);
        disagreeView = findViewById(R.id.cs_policy_content_no);

        userAgreementView.setText(AgreementHelper.instance.getUserAgreement(this));
        // LinkMovementMethod makes the link spans in the agreement text clickable; without it the
        // links would show but not respond.
        userAgreementView.setMovementMethod(LinkMovementMethod.getInstance());
        privacyPolicyView.setText(AgreementHelper.instance.getPrivacyPolicy(this));
        privacyPolicyView.setMovementMethod(LinkMovementMethod.getInstance());

        agreeButton.setBgOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPolicyAgreed();
            }
        });
        disagreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disagree only finishes, so has_shown_policy stays unset and none of the consent
                // calls run.
                finish();
            }
        });
        // 重置应用推荐开关为关闭
        initRecommendSwitch();
    }

    /**
     * The consent and SDK calls come first, so the ad configuration load and the splash screen
     * start only after the policy is marked accepted.
     */
    private void onPolicyAgreed() {
        AppConstants.application.enableJPush();
        AttributionHelper.onPolicyAccepted();
        ConsentManager.getInstance().applyConsent(null);
        MatrixConfig.setPolicyAccepted(this, true);

        // 加载广告配置项
        loadAdsConfiguration();

        // 记录隐私协议展示成功
        markPolicyShown();

        // Splash is started before finish(), so the task never goes empty between the two screens.
        startActivity(new Intent(this, CsSplashActivity.class));

        // Which report call runs depends only on whether an attribution is known. Both pass 1.
        if (com.zenralix.attribute.AttributionUtils.getAttribution(this) != null) {
            ReportKeyEventUtils.reportKeyEvent(String.valueOf(1), this);
        } else {
            ReportKeyEventUtils.instance.report(1);
        }
        // 统计用户点击同意
        EventTracker.get(AppConstants.application).track("policy_dialog_confirm");
        finish();
    }

    private void loadAdsConfiguration() {
        // Reads from the page_ads_configuration store.
        PrefsStore store = PrefsHelper.get(AppConstants.application).getStore("page_ads_configuration");

        try {
            String key;
            // Strict mode decides which of the two stored keys is read.
            if (MatrixConfig.isStrictMode(this)) {
                key = "key_strict_ads_configuration";
            } else {
                key = "key_ads_configuration";
            }
            // Passing null as the default means a missing key skips loadConfig, and the app keeps
            // its earlier ad setup.
            byte[] configBytes = store.getBytes(key, null);
            if (configBytes != null) {
                com.zenralix.uniads.AdsManager.getInstance().loadConfig(configBytes);
            }
        } catch (Exception e) {
        }
    }

    private void markPolicyShown() {
        // apply() writes in the background, so the flag may still be pending when the splash
        // screen starts.
        PrefsHelper.get(AppConstants.application).getStore("splash").edit()
                .putBoolean("has_shown_policy", true)
                .apply();
    }

    private void initRecommendSwitch() {
        // This runs on every show and forces the recommend switch back to off, overwriting any
        // earlier choice.
        AppPrefs.instance.putBoolean("is_show_allow_recommend_switch", false);
    }
}
