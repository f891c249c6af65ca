/*
 * Robolectric tests that host WeatherFragment in a bare FragmentActivity and drive it through the
 * WeatherTestSupport helpers: locateAt sets a position, setOnline switches connectivity, await
 * polls until a condition holds, and find looks a view up by its text. A test that needs a
 * position calls locateAt before host, so the fragment's first load already sees it. Each test
 * then waits on showsWeather before reading the bound views. The four cases cover a located place,
 * the permission prompt and grant, a failed refresh followed by a reload, and a city chosen in the
 * picker.
 */
package app.viewmodel;

import static com.obtarel.server.ctsprime.function.weather.WeatherTestSupport.await;
import static com.obtarel.server.ctsprime.function.weather.WeatherTestSupport.find;
import static com.obtarel.server.ctsprime.function.weather.WeatherTestSupport.locateAt;
import static com.obtarel.server.ctsprime.function.weather.WeatherTestSupport.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obtarel.server.ctsprime.function.weather.city.CsSingleSelectCityActivity;
import com.obtarel.server.ctsprime.function.weather.util.WeatherUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import databinding.WeatherHomeBinding;

@RunWith(RobolectricTestRunner.class)
public class WeatherFragmentTest {

  /**
   * Matches a condition word from a fixed set, a space, then a low and a high temperature joined
   * by a hyphen, each optionally negative, ending in a degree sign; for example "阴 -5--1°" splits
   * as "-5", "-", "-1", "°".
   */
  private static final String WEATHER = "(晴|多云|阴|阵雨|雷阵雨|小雨|阵雪|雾|霾) -?\\d+--?\\d+°";

  /**
   * Set by host and read later for permission requests and started intents, so every test must
   * call host before touching it.
   */
  private FragmentActivity activity;

  /** Hosts the tab as the main screen's pager does. */
  private WeatherHomeBinding host() {
    // setup runs the activity through create, start and resume, and commitNow adds the fragment
    // synchronously, so the binding exists when host returns.
    activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    WeatherFragment fragment = new WeatherFragment();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment)
        .commitNow();
    return fragment.binding;
  }

  /**
   * Both parts must hold: forecast text that matches the pattern alone does not count while the
   * loading view is still shown.
   */
  private static boolean showsWeather(WeatherHomeBinding b) {
    return b.tvWeather.getText().toString().matches(WEATHER)
        && b.loadingView.getVisibility() == View.GONE;
  }

  @Test
  public void locatedPlaceShowsItsWeather() {
    // Called before host so the fragment's first location read gets these coordinates.
    locateAt(31.23, 121.48);
    WeatherHomeBinding b = host();
    await(() -> showsWeather(b));

    assertEquals("黄浦区", b.tvCity.getText().toString());
    // Index 2 of the relative compound drawables is the end drawable, which must be present for a
    // located place.
    assertNotNull(b.tvCity.getCompoundDrawablesRelative()[2]);
    assertTrue(WeatherUtil.INSTANCE.getLocations().get(0).isLocation());
    assertNotNull(b.ivWeatherIcon.getDrawable());
    assertTrue(b.tvAirDetail.getText().toString().matches("空气.+，AQI \\d+"));
    // The percent label must be exactly the progress value plus "%"; for example, progress 42 must
    // read "42%".
    assertEquals(b.progressAir.getProgress() + "%", b.tvPercent.getText().toString());
    assertEquals(24, b.hourWeatherView.row.getChildCount());
    assertTrue(b.tvWindSpeed.getText().toString().matches("\\d+m/s"));
  }

  @Test
  public void withoutPermissionThePromptAsksForLocation() {
    // Hosted without a prior locateAt, so the weather text stays on the permission prompt.
    WeatherHomeBinding b = host();
    assertEquals("点击授予定位权限后查看", b.tvWeather.getText().toString());
    b.tvWeather.performClick();
    // The allow button is looked up by its label anywhere under the decor view, and tapping it
    // must start the runtime permission request checked below.
    find(activity.getWindow().getDecorView(), "允许").performClick();

    // Robolectric records the request instead of showing a system dialog; its code and permission
    // array are replayed into onRequestPermissionsResult below.
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

    // Granted: the place is located and its weather shown.
    locateAt(39.96, 116.30);
    // The same request code is passed back so the activity can route the result to the fragment
    // that asked.
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    await(() -> showsWeather(b));
    assertEquals("海淀区", b.tvCity.getText().toString());
  }

  @Test
  public void aFailedLoadShowsTheErrorAndReloadTriesAgain() {
    locateAt(22.53, 113.93);
    WeatherHomeBinding b = host();
    await(() -> showsWeather(b));

    // Going offline only after the first load has succeeded makes the next refresh the one that
    // fails.
    setOnline(false);
    b.refreshLayout.autoRefresh();
    await(() -> {
      // Each poll advances the main looper by 100 ms, so delayed main-thread work from the failed
      // refresh can run between checks.
      shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return b.loadingView.reload.isShown();
    });

    setOnline(true);
    // The reload button is tapped only after going back online, so this attempt must succeed and
    // bring the forecast back.
    b.loadingView.reload.performClick();
    await(() -> showsWeather(b));
  }

  @Test
  public void cityNameOpensThePickerAndItsPickIsShown() {
    WeatherHomeBinding b = host();
    b.tvCity.performClick();
    // Robolectric records the started intent without launching it, so the picker is built by hand
    // from that same intent.
    Intent picker = shadowOf(activity).getNextStartedActivity();
    assertEquals(CsSingleSelectCityActivity.class.getName(), picker.getComponent().getClassName());

    CsSingleSelectCityActivity pick = Robolectric.buildActivity(CsSingleSelectCityActivity.class, picker)
        .setup().get();
    // The pick takes two taps: first a province entry, then a district inside it.
    find(pick.binding.recyclerView, "北京市").performClick();
    find(pick.binding.recyclerView, "海淀区").performClick();
    await(pick::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());

    // The result is delivered with null data, so the fragment must show the new city without
    // reading anything from the result intent.
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null);
    await(() -> showsWeather(b));
    assertEquals("海淀区", b.tvCity.getText().toString());
  }
}
