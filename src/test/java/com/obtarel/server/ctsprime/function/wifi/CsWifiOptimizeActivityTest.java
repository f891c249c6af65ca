/*
 * Drives the Wi-Fi optimize page under Robolectric. Each test launches the page the way the app
 * does, moves the main looper's clock forward, and checks what the page shows, logs and starts.
 * With no Wi-Fi network the page toasts and finishes after its scan. With the network that onWifi
 * fakes, the page opens the result page once about four seconds have passed, and that page reports
 * how many other networks share the current channel. The back button and system back both go
 * through a confirm dialog, and confirming during the wait also keeps the result page from
 * opening. Events are checked through the log lines that EventTracker writes.
 */
package com.obtarel.server.ctsprime.function.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.airbnb.lottie.LottieTask;
import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.common.CsNewRecommandActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CsWifiOptimizeActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void loadAnimationsInPlace() {
    // Lottie runs its loading tasks on this executor. Running them inline makes the page's
    // animation load during setup, not on a thread the test never waits for. The field is static,
    // so it is set again before every test.
    LottieTask.EXECUTOR = Runnable::run;
  }

  /**
   * Builds the page from the exact intent that launch started, so whatever launch puts on it, from
   * its "test" argument on, reaches the page as it would in the app.
   */
  private CsWifiOptimizeActivity startScan() {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    CsWifiOptimizeActivity.launch(host, "test");
    Intent intent = shadowOf(host).getNextStartedActivity();
    CsWifiOptimizeActivity page =
        Robolectric.buildActivity(CsWifiOptimizeActivity.class, intent).setup().get();
    // Robolectric's SDK 35 window never hears it is visible, so the Lottie drawable would not play.
    ReflectionHelpers.callInstanceMethod(page.getWindow().getDecorView().getViewRootImpl(),
        "handleAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
    return page;
  }

  @Test
  public void offWifiTheScanToastsAndLeaves() {
    CsWifiOptimizeActivity page = startScan();
    // No network is faked here, so after the scan the page must report that it is not on Wi-Fi,
    // finish and open nothing.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

    assertEquals(app.getString(R.string.not_connect_wifi), ShadowToast.getTextOfLatestToast());
    assertTrue(page.isFinishing());
    assertNull(shadowOf(page).getNextStartedActivity());
  }

  /** Connected to "home" on channel 6, with two more networks on it and one elsewhere. */
  private void onWifi() {
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Marks the active network as connected Wi-Fi. Without this the page takes the off-Wi-Fi path
    // checked in offWifiTheScanToastsAndLeaves.
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    WifiInfo info = ShadowWifiInfo.newInstance();
    shadowOf(info).setBSSID("00:00:00:00:00:01");
    shadowOf(info).setFrequency(2437);
    shadowOf(wifi).setConnectionInfo(info);
    // Leaving out the connected network "home", the networks on 2437 MHz are "a" and "b", which
    // gives the count of 2 the result page must show. "c" is on 5180 MHz and does not count.
    shadowOf(wifi).setScanResults(Arrays.asList(
        ShadowScanResult.newInstance("home", "00:00:00:00:00:01", "", -40, 2437),
        ShadowScanResult.newInstance("a", "00:00:00:00:00:02", "", -60, 2437),
        ShadowScanResult.newInstance("b", "00:00:00:00:00:03", "", -70, 2437),
        ShadowScanResult.newInstance("c", "00:00:00:00:00:04", "", -70, 5180)));
  }

  @Test
  public void onWifiTheResultPageShowsTheSameChannelNetworks() {
    onWifi();
    CsWifiOptimizeActivity page = startScan();
    // At 2 s nothing has been started yet. Only after a further 2 s is the result page opened and
    // the scan page finished, so both waits are needed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertNull(shadowOf(page).peekNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

    assertTrue(page.isFinishing());
    Intent intent = shadowOf(page).getNextStartedActivity();
    CsNewRecommandActivity result =
        Robolectric.buildActivity(CsNewRecommandActivity.class, intent).setup().get();
    assertEquals("wifi优化", ((TextView) result.findViewById(R.id.recommand_title)).getText().toString());
    assertEquals("2", ((TextView) result.findViewById(R.id.recommand_count)).getText().toString());
    assertEquals(app.getString(R.string.string_optimized),
        ((TextView) result.findViewById(R.id.recommand_text)).getText().toString());
    // Showing the result page must log its show event, and closing it with its back view must log
    // the close event with the same source.
    assertTrue(logged("event_channel_optimization_finish_page_show {source=channel_optimization}"));

    result.findViewById(R.id.recommand_back).performClick();
    assertTrue(result.isFinishing());
    assertTrue(logged("event_channel_optimization_finish_page_close {source=channel_optimization}"));
  }

  @Test
  public void leavingWhileTheResultPageWaitsOpensNoResultPage() {
    onWifi();
    CsWifiOptimizeActivity page = startScan();
    // The 2 s scan has ended and the result page waits out its 1 s.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
    // Back only asks. The dialog's confirm is what leaves, and the extra 2 s then prove that the
    // pending result page is never started.
    page.onBackPressed();
    ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue(page.isFinishing());
    assertNull(shadowOf(page).getNextStartedActivity());
  }

  @Test
  public void backAsksFirstAndLeavesOnlyOnConfirm() {
    CsWifiOptimizeActivity page = startScan();

    // Cancel must close the dialog and keep the page running. The second attempt uses system back
    // to show that it opens the same dialog.
    page.findViewById(R.id.button_back).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.findViewById(R.id.dialog_cancel).performClick();
    assertFalse(dialog.isShowing());
    assertFalse(page.isFinishing());

    page.onBackPressed();
    dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.dialog_confirm).performClick();
    // Runs any work the confirm click posted to the main looper before the dialog and page state
    // are checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    assertTrue(page.isFinishing());
  }

  /**
   * Matches whole messages logged under the tag "EventTracker". EventTracker writes the event name
   * alone or, with parameters, the name, a space and the map's toString, such as
   * {source=channel_optimization}.
   */
  private static boolean logged(String event) {
    return ShadowLog.getLogsForTag("EventTracker").stream().anyMatch(l -> l.msg.equals(event));
  }
}
