/*
 * Lets the user switch recommended ads on or off from settings. The on/off state lives in
 * recommendEnabled and is mirrored to the is_show_allow_recommend_switch preference.
 * updateSwitchState is the only place that changes it, and it updates the label, the icon, the
 * field and the preference together. A tap flips the state first and tracks it after, so the event
 * reports the new value.
 */
package com.obtarel.server.ctsprime.function.settings;

import analytics.EventTracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obtarel.server.ctsprime.R;
import com.zenralix.matrix.SystemInfo;

import app.AppConstants;
import base.BaseActivity;
import prefs.AppPrefs;

import java.util.HashMap;
import java.util.Map;

public class CsAdSetupActivity extends BaseActivity {
    private ImageView backButton;
    private TextView statusText;
    private ImageView switchIcon;
    private LinearLayout switchContainer;
    /**
     * This is read once, when the activity object is built, so a preference change made elsewhere
     * while this screen is open is not picked up.
     */
    public boolean recommendEnabled = AppPrefs.instance.getBoolean("is_show_allow_recommend_switch", false);

    public static void launch(Context context) {
        Intent intent = new Intent(context, CsAdSetupActivity.class);
        // The flags have no FLAG_ACTIVITY_NEW_TASK, so callers should pass an Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SystemInfo.setStatusBarDarkIcons(this, true);

        setContentView(R.layout.cs_activity_ad_setup);
        initViews();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The first render also writes the same value back to the preference.
        updateSwitchState(recommendEnabled);
        switchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped and saved before tracking. For example, going from false to
                // true stores true, and trackSwitchClick(true) sends state on.
                updateSwitchState(!recommendEnabled);
                trackSwitchClick(recommendEnabled);
            }
        });
        EventTracker.get(AppConstants.application).track("event_ad_config_page_show");
    }

    /**
     * enabled is the switch state after the click.
     */
    public void trackSwitchClick(boolean enabled) {
        Map<String, String> map = new HashMap<>();
        map.put("state", enabled ? "on" : "off");
        map.put("location", "setting");
        EventTracker.get(AppConstants.application).track("event_ad_config_switch_click", map);
    }

    private void initViews() {
        backButton = findViewById(R.id.cs_back);
        statusText = findViewById(R.id.cs_status_text);
        switchIcon = findViewById(R.id.cs_switch_icon);
        switchContainer = findViewById(R.id.cs_switch_container);

        initExtras();
    }

    private void initExtras() {
    }

    public void updateSwitchState(boolean enabled) {
        if (enabled) {
            // cs_ad_setup_status is a format string, and the on or off word is put into it.
            statusText.setText(String.format(getString(R.string.cs_ad_setup_status), getString(R.string.cs_ad_setup_status_on)));
            switchIcon.setImageResource(R.drawable.icon_checkbox_selected);
        } else {
            statusText.setText(String.format(getString(R.string.cs_ad_setup_status), getString(R.string.cs_ad_setup_status_off)));
            switchIcon.setImageResource(R.drawable.icon_checkbox_default);
        }
        recommendEnabled = enabled;
        AppPrefs.instance.putBoolean("is_show_allow_recommend_switch", enabled);
    }
}
