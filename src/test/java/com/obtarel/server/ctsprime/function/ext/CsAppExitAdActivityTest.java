/*
 * Tests the exit screen opened through its static start. With no ad filled, the screen must finish
 * on a two-second timer. With an ad filled for "app_exit_standalone", the ad must show as a
 * dialog, and the screen must finish only after that dialog is dismissed.
 */
package com.obtarel.server.ctsprime.function.ext;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.zenralix.uniads.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CsAppExitAdActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private CsAppExitAdActivity start() {
    // start records its intent on the application shadow, and the activity is then built from that
    // intent.
    CsAppExitAdActivity.start(app);
    Intent intent = shadowOf(app).getNextStartedActivity();
    return Robolectric.buildActivity(CsAppExitAdActivity.class, intent).setup().get();
  }

  @Test
  public void withNoAdTheScreenFinishesAfterTwoSeconds() {
    CsAppExitAdActivity exit = start();
    // 1900 ms is just short of the timer and the next 100 ms crosses it, so the finish must land
    // at 2000 ms.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
    assertFalse(exit.isFinishing());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    assertTrue(exit.isFinishing());
  }

  @Test
  public void aFilledAdShowsAndClosingItFinishes() {
    // The placement is filled before the screen starts, so the screen finds an ad on its first
    // load.
    AdsManager.getInstance().fill("app_exit_standalone");
    CsAppExitAdActivity exit = start();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog ad = ShadowDialog.getLatestDialog();
    assertTrue(ad.isShowing());

    // Five seconds pass without finishing, so the two-second timer must not apply while the ad is
    // showing.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertFalse(exit.isFinishing());
    ad.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    // The idle before this runs the dismiss callbacks; the extra 2000 ms lets the finish come
    // either straight from the dismissal or from a timer the dismissal starts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    assertTrue(exit.isFinishing());
  }
}
