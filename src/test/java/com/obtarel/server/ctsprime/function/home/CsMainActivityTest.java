/*
 * Tests CsMainActivity as opened by startMainActivityAtTab. The pager's current item, the checked
 * bottom-navigation item and the resumed fragment must all agree on the page. Confirming the
 * welcome dialog must request storage permission. A second back press must leave through the exit
 * ad screen. For an unverified user, the stay-home callback must be posted on the handler and
 * removed when the activity is destroyed.
 */
package com.obtarel.server.ctsprime.function.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.ext.CsAppExitAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class CsMainActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private CsMainActivity openAtTab(int tab) {
    CsMainActivity.startMainActivityAtTab(app, tab);
    Intent intent = shadowOf(app).getNextStartedActivity();
    CsMainActivity main = Robolectric.buildActivity(CsMainActivity.class, intent).setup().get();
    // Idle after setup so posted startup work, such as the welcome dialog and the tab switch, has
    // run.
    shadowOf(Looper.getMainLooper()).idle();
    return main;
  }

  /**
   * The three checks must agree: pager position, checked menu item at the same index, and that
   * page's fragment resumed.
   */
  private void assertPage(CsMainActivity main, int page) {
    assertEquals(page, main.viewPager.getCurrentItem());
    assertTrue(main.bottomNavigation.getMenu().getItem(page).isChecked());
    assertTrue(main.pagerAdapter.getItem(page).isResumed());
  }

  @Test
  public void menuItemsSwitchPagesAndTheWelcomeLeadsToThePermissions() {
    CsMainActivity main = openAtTab(0);
    assertPage(main, 0);

    Dialog welcome = ShadowDialog.getLatestDialog();
    assertTrue(welcome.isShowing());
    // Confirming the welcome dialog must lead to a permission request that includes external
    // storage write.
    welcome.findViewById(R.id.dialog_confirm).performClick();
    assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
        .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

    // Each menu item maps to the page at the same index in pages, so antivirus goes to 1, battery
    // to 2, weather to 3, and cleaner back to 0.
    int[] items = {R.id.navigation_antivirus, R.id.navigation_battery_saving,
        R.id.navigation_weather, R.id.navigation_cleaner};
    int[] pages = {1, 2, 3, 0};
    for (int i = 0; i < items.length; i++) {
      main.bottomNavigation.findViewById(items[i]).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertPage(main, pages[i]);
    }
  }

  @Test
  public void startAtTabOpensThatPageAndBackTwiceLeavesThroughTheExitScreen() {
    CsMainActivity main = openAtTab(3);
    assertPage(main, 3);

    // The first back press must not finish; only the second starts the exit screen and finishes
    // the activity.
    main.onBackPressed();
    assertEquals(false, main.isFinishing());
    main.onBackPressed();
    assertEquals(CsAppExitAdActivity.class.getName(),
        shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    assertTrue(main.isFinishing());
  }

  @Test
  public void theStayHomeTimerOfAnUnverifiedUserEndsWithTheScreen() {
    ((SharedPreferences) PrefsHelper.getInstance(app).getPreferences()).edit()
        .putBoolean("key_is_verify", false).commit();
    // key_is_verify was committed as false just above, before launch, so the activity reads an
    // unverified user when it starts.
    CsMainActivity.startMainActivityAtTab(app, 0);
    ActivityController<CsMainActivity> controller = Robolectric.buildActivity(
        CsMainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    CsMainActivity main = controller.get();
    // Switching to the battery page is what must post stayHomeAdRunnable on the activity's
    // handler.
    main.bottomNavigation.findViewById(R.id.navigation_battery_saving).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(main.handler.hasCallbacks(main.stayHomeAdRunnable));

    // Destroying the activity must remove the pending callback, so it cannot run after the screen
    // is gone.
    controller.pause().stop().destroy();
    assertFalse(main.handler.hasCallbacks(main.stayHomeAdRunnable));
  }
}
