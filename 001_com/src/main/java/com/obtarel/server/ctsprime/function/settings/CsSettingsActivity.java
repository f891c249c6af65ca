/*
 * Runs the settings screen: onCreate inflates the layout, then setupViews wires each row so a tap
 * first logs an analytics event and then opens a web page, feedback, permission settings, ad setup
 * or logout. A long press on the title in debug builds gathers app, build, identifier, consent,
 * device and display values into one text. That text is shown in a selectable dialog and also
 * written to a file in the public Downloads folder. Two static helpers read the package's version
 * name and code, and they return fixed fallbacks when the lookup throws.
 */
package com.obtarel.server.ctsprime.function.settings;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.cleanup.CleanupHelper;
import com.obtarel.server.ctsprime.function.outside.CsNewsWebActivity;
import com.zenralix.attribute.AttributionUtils;
import com.zenralix.matrix.MatrixConfig;
import com.zenralix.uniads.AdsManager;
import com.zenralix.matrix.SystemInfo;
import com.meet.module_base.AppConfig;

import analytics.EventTracker;

import app.AppConstants;
import base.BaseActivity;
import prefs.PrefsHelper;
import dialog.AccountLogout;
import policy.ConsentManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.io.FileWriter;

public class CsSettingsActivity extends BaseActivity {
    /**
     * Any caller-supplied source is stored under the "source" extra of the launch intent.
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, CsSettingsActivity.class);
        intent.putExtra("source", source);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity, so callers may pass any context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Must run after setContentView, because every findViewById here expects a view from
     * cs_activity_settings; a missing id would return null and fail on the listener call.
     */
    public final void setupViews() {
        TextView textView = findViewById(R.id.tvVersion);
        // Shows the package version name, or the "unknown_version_name" fallback when the package
        // lookup throws.
        textView.setText(getVersionName(this));
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.clSpsDeclare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every row below follows the same order: track the event on the application
                // context, then navigate. Web pages get a literal title and a URL read from a
                // string resource.
                EventTracker.getInstance(AppConstants.appContext).track("event_service_policy_click");
                CsNewsWebActivity.launch(CsSettingsActivity.this, "用户服务协议", CsSettingsActivity.this.getString(R.string.policy_user_service_link));
            }
        });
        findViewById(R.id.clPolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.getInstance(AppConstants.appContext).track("event_privacy_policy_click");
                CsNewsWebActivity.launch(CsSettingsActivity.this, "隐私政策", CsSettingsActivity.this.getString(R.string.policy_privacy_link));
            }
        });
        findViewById(R.id.llFeedBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.getInstance(AppConstants.appContext).track("event_setting_feedback_click");
                CsFeedbackActivity.launch(CsSettingsActivity.this);
            }
        });
        findViewById(R.id.llPrivacySet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.getInstance(AppConstants.appContext).track("event_setting_privacy_set_click");
                CsPermissionsSettingActivity.launch(CsSettingsActivity.this);
            }
        });
        findViewById(R.id.clPermission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.getInstance(AppConstants.appContext).track("event_application_authority_click");
                CsNewsWebActivity.launch(CsSettingsActivity.this, "应用权限", CsSettingsActivity.this.getString(R.string.policy_app_authority_link));
            }
        });
        findViewById(R.id.clCollect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.getInstance(AppConstants.appContext).track("event_individual_information_click");
                CsNewsWebActivity.launch(CsSettingsActivity.this, "收集个人信息说明", CsSettingsActivity.this.getString(R.string.policy_individual_information_link));
            }
        });
        findViewById(R.id.clSDK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.getInstance(AppConstants.appContext).track("event_third_party_service_click");
                CsNewsWebActivity.launch(CsSettingsActivity.this, "第三方服务列表", CsSettingsActivity.this.getString(R.string.policy_third_party_service_link));
            }
        });
        findViewById(R.id.cl_log_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.getInstance(AppConstants.appContext).track("event_logout_click");
                // Logout is delegated to AccountLogout, which is built with this activity as its
                // context.
                new AccountLogout(CsSettingsActivity.this).logout();
            }
        });
        findViewById(R.id.llConfig).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.getInstance(AppConstants.appContext).track("event_setting_config_click");
                CsAdSetupActivity.launch(CsSettingsActivity.this);
            }
        });
        // 调试模式下长按显示调试信息
        findViewById(R.id.clSettingTitle).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // In non-debug builds the long press does nothing visible.
                if (AppConfig.isDebug()) {
                    showDebugInfo(CsSettingsActivity.this);
                }
                // Returning false leaves the long press unconsumed, so the view's normal handling
                // still runs after it.
                return false;
            }
        });
        // The config row and its divider are hidden together so that no divider is left standing
        // alone.
        if (AppConfig.shouldHideConfig()) {
            findViewById(R.id.llConfig).setVisibility(View.GONE);
            findViewById(R.id.viewConfigDivider).setVisibility(View.GONE);
        }
    }

    /**
     * The debug check is repeated here so that direct callers get nothing in non-debug builds. All
     * values are read up front, then appended as labelled lines in groups separated by blank
     * lines: app, identifiers, policy and modes, device, screen.
     */
    public final void showDebugInfo(Context context) {
        if (AppConfig.isDebug()) {
            StringBuilder sb = new StringBuilder();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            String appLabel = context.getString(context.getApplicationInfo().labelRes);
            String versionName = getVersionName(context);
            int versionCode = getVersionCode(context);
            AttributionUtils.AttributionInfo attributionInfo = AttributionUtils.getAttribution(context);
            // The flags read from these preferences default to true when their key was never
            // written, so "true" can also mean "unset".
            SharedPreferences preferences = PrefsHelper.getInstance(context).getPreferences();
            sb.append("App: ");
            sb.append(appLabel);
            sb.append("(");
            sb.append(context.getPackageName());
            sb.append(")");
            sb.append("\n\n");
            sb.append("VersionName: ");
            sb.append(versionName);
            sb.append("\n");
            sb.append("VersionCode: ");
            sb.append(versionCode);
            sb.append("\n");
            sb.append("Channel: ");
            sb.append(AppConfig.getChannel());
            sb.append("\n");
            sb.append("UserDimen: ");
            sb.append(MatrixConfig.getUserDimen(context));
            sb.append("\n");
            sb.append("CommitHash: ");
            sb.append("ed9401612d9bd413983bd56e1676eb75984fed27");
            sb.append("\n");
            sb.append("\n");
            sb.append("OAID: ");
            sb.append(SystemInfo.getOaid(context));
            sb.append("\n");
            sb.append("AndroidID: ");
            sb.append(SystemInfo.getAndroidId(context));
            sb.append("\n");
            SystemInfo.getAndroidId(context);
            sb.append("GoogleADID: ");
            sb.append(SystemInfo.getAndroidId(context));
            sb.append("\n");
            sb.append("\n");
            sb.append("Policy: ");
            sb.append(ConsentManager.getInstance().getPolicy());
            sb.append("\n");
            sb.append("AD Policy: ");
            sb.append(AdsManager.getInstance().getPolicyVersion());
            sb.append("\n");

            sb.append("审核模式: ");
            sb.append(preferences.getBoolean("key_is_verify", true));
            sb.append("\n");
            sb.append("严格模式: ");
            sb.append(MatrixConfig.isStrictMode(context));
            sb.append("\n");
            sb.append("DisableAndroidID: ");
            sb.append(MatrixConfig.isDisableAndroidId(context));
            sb.append("\n");
            sb.append("Pause_lazarus: ");
            sb.append(preferences.getBoolean("key_pause_lazarus", true));
            sb.append("\n");
            sb.append("同意隐私协议: ");
            // needsPolicy is negated, so true here means the privacy policy has already been
            // accepted.
            sb.append(!CleanupHelper.instance.needsPolicy(context));
            sb.append("\n");
            sb.append("归因: ");
            // A missing attribution prints the literal text "null" instead of failing.
            sb.append(attributionInfo != null ? attributionInfo.attribution : "null");
            sb.append("\n");
            sb.append("\n");
            sb.append("Manufacturer: ");
            sb.append(Build.MANUFACTURER);
            sb.append("\n");
            sb.append("Model: ");
            sb.append(Build.MODEL);
            sb.append("\n");
            sb.append("Product: ");
            sb.append(Build.PRODUCT);
            sb.append("\n");
            sb.append("Version.RELEASE: ");
            sb.append(Build.VERSION.RELEASE);
            sb.append("\n");
            sb.append("Version.SDK_INT: ");
            sb.append(Build.VERSION.SDK_INT);
            sb.append("\n");
            sb.append("\n");
            sb.append("ScreenWidth: ");
            sb.append(displayMetrics.widthPixels);
            sb.append("\n");
            sb.append("ScreenHeight: ");
            sb.append(displayMetrics.heightPixels);
            sb.append("\n");
            sb.append("ScreenDensity: ");
            sb.append(displayMetrics.density);
            sb.append("\n");
            sb.append("DensityDPI: ");
            sb.append(displayMetrics.densityDpi);
            sb.append("\n");


            // The view is built in code. The TextView sits inside a LinearLayout so that its
            // margins, 16 dp on the sides and bottom and 24 dp on top, take effect inside the
            // dialog.
            LinearLayout linearLayout = new LinearLayout(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int sideMargin = SystemInfo.dpToPx(context, 16);
            int topMargin = SystemInfo.dpToPx(context, 24);
            int lineSpacing = SystemInfo.dpToPx(context, 3);
            layoutParams.setMargins(sideMargin, topMargin, sideMargin, sideMargin);

            TextView textView = new TextView(context);
            textView.setText(sb.toString());
            // Selectable text lets the values be copied out of the dialog.
            textView.setTextIsSelectable(true);
            // Adds 3 dp of extra space between lines, while the multiplier of 1.0 keeps the normal
            // line height.
            textView.setLineSpacing(lineSpacing, 1.0f);
            textView.setLayoutParams(layoutParams);

            linearLayout.addView(textView);

            // The dialog has no buttons; it closes through the usual back or outside-touch
            // handling of AlertDialog.
            new AlertDialog.Builder(context)
                    .setView(linearLayout)
                    .show();

            // 写入文件
            try {
                // For example, label "Demo" and version code 12 give ".../Download/Demo(12).txt".
                // The same build always maps to the same name, and a plain FileWriter truncates
                // the file, so each run replaces the previous dump. Any failure, such as having no
                // write access, is only printed; the dialog has already been shown by then.
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                        + "/" + appLabel + "(" + versionCode + ")" + ".txt";
                FileWriter writer = new FileWriter(path);
                writer.flush();
                writer.write(sb.toString());
                writer.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cs_activity_settings);
        // Views are wired before the page-show event is tracked.
        setupViews();
        EventTracker.getInstance(this).track("event_setting_page_show");
    }

    /**
     * Looks up this app's own package with flags 0. Any exception gives -1, so callers can tell a
     * failed lookup from a real code.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
        }

        return -1;
    }

    /**
     * Mirrors getVersionCode, but falls back to "unknown_version_name" when the lookup throws.
     */
    public static String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionName;

        } catch (Exception e) {
        }

        return "unknown_version_name";
    }
}
