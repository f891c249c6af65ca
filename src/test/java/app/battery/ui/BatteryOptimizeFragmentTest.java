/*
 * These Robolectric tests host BatteryOptimizeFragment in a plain activity through
 * HomeFragmentTest.host. They feed it a sticky battery broadcast and drive the optimize button
 * with the main looper's fake clock. The first test checks the shown values, the three-second run
 * and its toast, and that a fragment created right after starts done and disabled. The second runs
 * the optimize with no battery state at all.
 */
package app.battery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.gametest.util.ClickThrottle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ui.clean.HomeFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class BatteryOptimizeFragmentTest {

  @Before
  public void setUp() {
    // A new process has no click recorded; Robolectric keeps statics from earlier tests.
    ClickThrottle.lastClickTime = 0;
  }

  /**
   * Reads a TextView's text from the fragment's own view.
   */
  private static String text(Fragment fragment, int id) {
    return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
  }

  @Test
  public void showsTheBatteryStateAndOptimizesOncePer30Minutes() {
    // The broadcast is sticky, so the fragment still receives it when it registers, though it was
    // sent first. Level 150 of scale 200 is 75%, and temperature 315 is in tenths of a degree,
    // shown as 31.5.
    RuntimeEnvironment.getApplication().sendStickyBroadcast(
        new Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 150).putExtra(BatteryManager.EXTRA_SCALE, 200)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
            .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
            .putExtra(BatteryManager.EXTRA_CYCLE_COUNT, 12));
    BatteryOptimizeFragment battery = HomeFragmentTest.host(new BatteryOptimizeFragment());
    // Lets the posted UI work run, so the views hold the broadcast's values before they are read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("充电中", text(battery, R.id.battery_summary));
    assertEquals("18.0", text(battery, R.id.battery_duration));
    assertEquals("100", text(battery, R.id.battery_score));
    assertEquals("31.5", text(battery, R.id.battery_temp));
    assertEquals("12", text(battery, R.id.battery_count));
    assertEquals("0.0小时", text(battery, R.id.battery_hours));

    // The run is timed on the main looper, so the label stays in progress until the clock moves 3
    // seconds.
    battery.requireView().findViewById(R.id.battery_action).performClick();
    assertEquals("优化中", text(battery, R.id.battery_action));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals("已优化", text(battery, R.id.battery_action));
    // The added 1.5 hours then show in battery_hours, starting from 0.0.
    assertEquals("增加续航1.5小时", ShadowToast.getTextOfLatestToast());
    assertEquals("1.5小时", text(battery, R.id.battery_hours));

    // A new fragment reads the stored optimize time, so within 30 minutes it starts done and
    // disabled. The click and wait that follow leave 1.5 hours unchanged.
    BatteryOptimizeFragment again = HomeFragmentTest.host(new BatteryOptimizeFragment());
    assertEquals("已优化", text(again, R.id.battery_action));
    assertFalse(again.requireView().findViewById(R.id.battery_action).isEnabled());
    again.requireView().findViewById(R.id.battery_action).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals("1.5小时", text(again, R.id.battery_hours));
  }

  @Test
  public void optimizingBeforeAnyBatteryStateArrivesAddsNoHours() {
    // No broadcast is sent here, yet the run still completes and adds 0.0 hours.
    BatteryOptimizeFragment battery = HomeFragmentTest.host(new BatteryOptimizeFragment());
    battery.requireView().findViewById(R.id.battery_action).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals("已优化", text(battery, R.id.battery_action));
    assertEquals("增加续航0.0小时", ShadowToast.getTextOfLatestToast());
    assertEquals("0.0小时", text(battery, R.id.battery_hours));
  }
}
