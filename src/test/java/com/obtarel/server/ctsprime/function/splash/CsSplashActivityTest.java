/*
 * Covers the splash screen's launch flow: the first-run policy dialog, the 3-second wait before
 * CsMainActivity, the EXTRA_GOTO_MAIN flag and the splash ad. Each launch uses the package
 * manager's launcher intent, so the manifest entry point is checked as well. Ad behaviour is set
 * up in two ways: through AdsManager.fill for a filled placement, and through the stored ad
 * configuration for one with no fill. The idle helper lets timed work run, and starts are read
 * from the application's shadow.
 */
package com.obtarel.server.ctsprime.function.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.home.CsMainActivity;
import com.zenralix.uniads.AdsManager;

import prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CsSplashActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** Starts the splash the way the launcher does. */
  private CsSplashActivity launch() {
    // Asserting the launcher component proves that CsSplashActivity is the app's entry activity.
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(CsSplashActivity.class.getName(), launcher.getComponent().getClassName());
    return Robolectric.buildActivity(CsSplashActivity.class, launcher).setup().get();
  }

  private void idle(long millis) {
    // The first idle runs what is already due, then idleFor moves the clock by millis; so idle(0)
    // only flushes pending work.
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  @Test
  public void firstLaunchAsksForThePolicyAndAgreeingGoesToTheMainScreenAfterThreeSeconds() {
    CsSplashActivity splash = launch();
    Dialog policy = ShadowDialog.getLatestDialog();
    assertTrue(policy.isShowing());
    policy.findViewById(R.id.dialog_confirm).performClick();

    // At 2900 ms after agreeing nothing has started; the next 100 ms reaches 3000 ms and
    // CsMainActivity starts, which pins the delay to 3 s.
    idle(2900);
    assertNull(shadowOf(app).getNextStartedActivity());
    idle(100);
    assertEquals(CsMainActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());

    // A later launch shows no dialog and goes on by itself.
    CsSplashActivity later = launch();
    // The count of shown dialogs stays at 1, the first launch's policy dialog, so the second
    // launch showed none because the consent was kept.
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    idle(3000);
    assertEquals(CsMainActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    assertTrue(later.isFinishing());
  }

  @Test
  public void decliningThePolicyFinishes() {
    CsSplashActivity splash = launch();
    ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
    assertTrue(splash.isFinishing());
    // Even after the full 3 s a declined splash starts nothing.
    idle(3000);
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void aLaunchAskingNotToGoToTheMainScreenOnlyCloses() {
    CsSplashActivity splash = Robolectric.buildActivity(CsSplashActivity.class,
        new Intent(app, CsSplashActivity.class).putExtra("EXTRA_GOTO_MAIN", false)).setup().get();
    ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    idle(3000);
    assertTrue(splash.isFinishing());
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void aFilledSplashAdShowsBeforeTheMainScreen() {
    // Marks the splash_express placement as filled before launch, so an ad view is added once the
    // policy is agreed.
    AdsManager.getInstance().fill("splash_express");
    CsSplashActivity splash = launch();
    ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    idle(0);
    // After flushing, the ad container holds exactly one child while the main screen still waits
    // out the 3 s.
    assertEquals(1, ((ViewGroup) splash.findViewById(R.id.adContainer)).getChildCount());
    idle(3000);
    assertEquals(CsMainActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void aConfiguredSplashAdWithNoFillGoesOnToTheMainScreenAtOnce() {
    // The ad configuration the splash hands to the SDK when the policy is agreed; with no fill,
    // the splash goes on at once instead of waiting out its 3 s.
    PrefsHelper.getInstance(app).getStore("page_ads_configuration").edit().putString(
        "key_ads_configuration", Base64.encodeToString("splash_express".getBytes(), Base64.DEFAULT))
        .commit();
    CsSplashActivity splash = launch();
    ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    // With no fill the main screen starts after only flushing pending work, without moving the
    // clock forward.
    idle(0);
    assertEquals(CsMainActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }
}
