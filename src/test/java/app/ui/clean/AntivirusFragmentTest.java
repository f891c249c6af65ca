/*
 * These tests follow the antivirus tab's pages in its child fragment manager under the fake clock:
 * loading, the result after 7 seconds, the intro after the result's button, and finish 9 seconds
 * later. They also check the day counter and first-use time, that removing the tab mid-intro drops
 * the pending page, and that a recent scan stored in AppPrefs goes straight to finish.
 */
package app.ui.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.util.FirstUseTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.antivirus.AntivirusFinishFragment;
import app.antivirus.AntivirusIntroFragment;
import app.antivirus.AntivirusResultFragment;
import app.antivirus.ScanItem;
import app.antivirus.ScanLoadingFragment;
import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class AntivirusFragmentTest {

  /**
   * Runs the posted work first, then moves the fake clock by wait, so delayed page swaps up to
   * then are done before virus_content is read.
   */
  private static Fragment page(AntivirusFragment antivirus, Duration wait) {
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(Looper.getMainLooper()).idleFor(wait);
    return antivirus.getChildFragmentManager().findFragmentById(R.id.virus_content);
  }

  private static void tap(Fragment page) {
    page.requireView().findViewById(R.id.button_action).performClick();
  }

  @Test
  public void aDueScanRunsLoadingResultIntroAndFinishThenARescanFinishesAtOnce() {
    AntivirusFragment antivirus = HomeFragmentTest.host(AntivirusFragment.newInstance(null));
    // A first use on this run counts as day 1 and stores a first-use time.
    assertEquals("1", antivirus.dayCountText.getText().toString());
    assertTrue(FirstUseTracker.instance.getLong("first_use_int_time", 0L) > 0);
    assertTrue(page(antivirus, Duration.ZERO) instanceof ScanLoadingFragment);

    Fragment result = page(antivirus, Duration.ofSeconds(7));
    assertTrue(result instanceof AntivirusResultFragment);
    int threats = Integer.parseInt(
        ((TextView) result.requireView().findViewById(R.id.text_threat_found)).getText().toString());
    // Only the range 2 to 4 is asserted, along with exactly that many list items starting checked.
    assertTrue(threats >= 2 && threats <= 4);
    RecyclerView list = result.requireView().findViewById(R.id.recycler_antivirus_items);
    int checked = 0;
    for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
      checked += ((ScanItem) item).checked ? 1 : 0;
    }
    assertEquals(threats, checked);

    tap(result);
    assertTrue(page(antivirus, Duration.ZERO) instanceof AntivirusIntroFragment);
    Fragment finish = page(antivirus, Duration.ofSeconds(9));
    assertTrue(finish instanceof AntivirusFinishFragment);

    // Tapping finish rescans. With a scan just done, loading leads straight to finish after 7
    // seconds, skipping the result and the intro.
    tap(finish);
    assertTrue(page(antivirus, Duration.ZERO) instanceof ScanLoadingFragment);
    assertTrue(page(antivirus, Duration.ofSeconds(7)) instanceof AntivirusFinishFragment);
  }

  @Test
  public void leavingDuringTheIntroDropsItsPendingFinishPage() {
    AntivirusFragment antivirus = HomeFragmentTest.host(AntivirusFragment.newInstance(null));
    tap(page(antivirus, Duration.ofSeconds(7)));
    assertTrue(page(antivirus, Duration.ZERO) instanceof AntivirusIntroFragment);
    // commitNow removes the tab at once, well before the intro's 9-second delay runs out.
    antivirus.getParentFragmentManager().beginTransaction().remove(antivirus).commitNow();
    // Without the page to show it on, the intro's delayed finish page would throw here.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
    assertFalse(antivirus.isAdded());
  }

  @Test
  public void aScanWithin30MinutesGoesStraightToFinishAndDaysCountFromFirstUseAcrossYears() {
    // A scan time of now falls within 30 minutes. A first use 400 days back reads 401, since the
    // first day counts as 1, even across a year.
    AppPrefs.instance.putLong("virus_enable", System.currentTimeMillis());
    FirstUseTracker.instance.putLong("first_use_int_time",
        System.currentTimeMillis() - TimeUnit.DAYS.toMillis(400));
    AntivirusFragment antivirus = HomeFragmentTest.host(AntivirusFragment.newInstance(null));
    assertEquals("401", antivirus.dayCountText.getText().toString());
    assertTrue(page(antivirus, Duration.ZERO) instanceof AntivirusFinishFragment);
  }
}
