/*
 * Drives the settings screen and the screens its rows open: the version label, the privacy row's
 * web page extras, the log-out dialog, the feedback form, the permission status labels and the ad
 * personalisation switch. Helpers replay each started intent into a built activity, so every
 * screen is tested as it is reached from a tap. Starts made on the application context are read
 * from the application's shadow. Starts made from a row are read from that activity's shadow.
 */
package com.obtarel.server.ctsprime.function.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.outside.CsNewsWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

  /**
   * Shared application; the first test calls CsSettingsActivity.start on it, so its shadow records
   * that start.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  /** Builds the activity that the last start call asked for, as the system would. */
  private <T extends Activity> T started(Class<T> type) {
    // If the last start went to another class the name check fails; if nothing was started the
    // null intent throws instead.
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /**
   * Clicks the view with this id and returns the intent that the click started from this activity,
   * or null if it started none.
   */
  private Intent clickAndGetStarted(Activity activity, int id) {
    activity.findViewById(id).performClick();
    return shadowOf(activity).getNextStartedActivity();
  }

  /** Opens a settings row's screen, as a tap on the row does. */
  private <T extends Activity> T openFromSettings(int row, Class<T> type) {
    // Each call builds a fresh settings screen, so tests never share one.
    CsSettingsActivity settings = Robolectric.setupActivity(CsSettingsActivity.class);
    Intent intent = clickAndGetStarted(settings, row);
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  @Test
  public void settingsShowTheVersionAndRowsOpenTheirScreens() {
    CsSettingsActivity.start(app, "home");
    CsSettingsActivity settings = started(CsSettingsActivity.class);
    assertEquals("1.0.0", ((TextView) settings.findViewById(R.id.tvVersion)).getText().toString());

    Intent policy = clickAndGetStarted(settings, R.id.clPolicy);
    assertEquals(CsNewsWebActivity.class.getName(), policy.getComponent().getClassName());
    // The privacy row passes the address and the title as the "url" and "title" extras, the same
    // values CsNewsWebActivity.launch is given elsewhere.
    assertEquals(settings.getString(R.string.policy_privacy_link), policy.getStringExtra("url"));
    assertEquals("隐私政策", policy.getStringExtra("title"));

    // The log-out row only shows a dialog here; the test checks nothing beyond that the dialog is
    // showing.
    settings.findViewById(R.id.cl_log_out).performClick();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void feedbackRefusesAnEmptyFieldAndThanksOnAGoodSubmit() {
    CsFeedbackActivity feedback = openFromSettings(R.id.llFeedBack, CsFeedbackActivity.class);
    TextView submit = feedback.findViewById(R.id.cs_btn_submit);

    ((EditText) feedback.findViewById(R.id.cs_contact)).setText("13800000000");
    assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
    assertFalse(submit.isEnabled());

    ((EditText) feedback.findViewById(R.id.cs_content)).setText("清理后仍然很卡");
    // Once both fields hold text, the submit button becomes enabled.
    assertTrue(submit.isEnabled());
    submit.performClick();
    // The thanks toast and the finish come after a delay, so the main looper is run 500 ms forward
    // before checking.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    assertTrue(feedback.isFinishing());
  }

  @Test
  public void permissionLabelsFollowWhatIsGranted() {
    // Only storage is granted, so its label must read granted while the location label reads not
    // enabled.
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    CsPermissionsSettingActivity screen =
        openFromSettings(R.id.llPrivacySet, CsPermissionsSettingActivity.class);
    assertEquals("已授权", ((TextView) screen.findViewById(R.id.storage_status)).getText().toString());
    assertEquals("未开启", ((TextView) screen.findViewById(R.id.location_status)).getText().toString());

    // Tapping the location row opens this app's page in system settings, addressed by a package:
    // URI built from the package name.
    Intent settings = clickAndGetStarted(screen, R.id.location_row);
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    assertEquals("package:" + app.getPackageName(), settings.getData().toString());
  }

  @Test
  public void adSetupStoresTheSwitchAndShowsItAfterARestart() {
    CsAdSetupActivity setup = openFromSettings(R.id.llConfig, CsAdSetupActivity.class);
    TextView status = setup.findViewById(R.id.cs_status_text);
    assertEquals("个性化推荐：已关闭", status.getText().toString());
    setup.findViewById(R.id.cs_switch_container).performClick();
    assertEquals("个性化推荐：已开启", status.getText().toString());

    // A new instance of the screen reads the stored switch state, so it must still show the switch
    // as on after the earlier tap.
    CsAdSetupActivity again = Robolectric.setupActivity(CsAdSetupActivity.class);
    assertEquals("个性化推荐：已开启",
        ((TextView) again.findViewById(R.id.cs_status_text)).getText().toString());
  }
}
