/*
 * Checks the weather details page for a saved city: the city name, the filled native ad, the
 * three-day strip, the picked day's fields and pull-to-refresh. assertShows compares the bound
 * views against one DayWeather from the view model's data, so the test does not depend on the
 * forecast values themselves. The page is launched from a plain host activity and built from the
 * intent that launch started.
 */
package com.obtarel.server.ctsprime.function.weather.details;

import static com.obtarel.server.ctsprime.function.weather.WeatherTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obtarel.server.ctsprime.function.weather.util.CityList;
import com.obtarel.server.ctsprime.function.weather.util.WeatherUtil;
import com.zenralix.uniads.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import databinding.ActivityCsClusterBinding;
import nano.Weather.DayWeather;
import nano.Weather.DetailWeatherInfoResponse;

@RunWith(RobolectricTestRunner.class)
public class CsClusterActivityTest {

  private static void assertShows(ActivityCsClusterBinding b, DayWeather day) {
    // The range reads as the minimum, a hyphen, the maximum and a degree sign.
    assertEquals(day.realTime.minTemp + "-" + day.realTime.maxTemp + "°", b.temperatureRange.getText().toString());
    assertEquals(day.realTime.weatherText, b.weatherCondition.getText().toString());
    assertEquals("空气" + day.realTime.airQuality, b.airQuality.getText().toString());
    assertEquals(24, b.hourlyView.row.getChildCount());
    // Each hourly cell's text has the temperature on its second line; the test samples the sixth
    // of the 24 cells.
    assertEquals(day.hours[5].temperature + "°", ((TextView) b.hourlyView.row.getChildAt(5)).getText().toString().split("\n")[1]);
    assertTrue(b.calendarView.getText().toString().endsWith("农历" + day.calendar.lunarDate));
    // For any day shown, the suggestion list must hold 5 items and the detail list 3.
    assertEquals(5, b.suggestionList.getAdapter().getItemCount());
    assertEquals(3, b.detailList.getAdapter().getItemCount());
  }

  @Test
  public void showsThreeDaysThePickedDayAndTheFilledAdAndRefreshes() {
    WeatherUtil.INSTANCE.saveCity(CityList.INSTANCE.city(CityList.INSTANCE.find("110000")));
    AdsManager.getInstance().fill("weather_details_page_native_express");
    Activity host = Robolectric.setupActivity(Activity.class);
    CsClusterActivity.launch(host);
    CsClusterActivity page = Robolectric.buildActivity(CsClusterActivity.class,
        shadowOf(host).getNextStartedActivity()).setup().get();
    ActivityCsClusterBinding b = page.binding;
    // Loading counts as done when the state view is gone and the ad has been added.
    await(() -> b.stateView.getVisibility() == View.GONE && b.adContainer.getChildCount() == 1);

    assertEquals("北京市", b.cityName.getText().toString());
    assertEquals(View.VISIBLE, b.adContainer.getVisibility());
    // With the top ad filled, the bottom ad container stays hidden.
    assertEquals(View.GONE, b.bottomAdContainer.getVisibility());
    assertEquals(3, b.threeDaysView.getChildCount());
    DetailWeatherInfoResponse data = page.viewModel.getWeatherData().getValue();
    assertShows(b, data.days[0]);
    // Tapping the third day must switch every field to days[2].
    b.threeDaysView.getChildAt(2).performClick();
    assertShows(b, data.days[2]);

    b.refreshLayout.autoRefresh();
    await(() -> {
      // Each poll also moves the clock 100 ms forward so the refresh's timed work runs; the
      // refresh is done once the view model holds a new data object.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return page.viewModel.getWeatherData().getValue() != data;
    });
    assertTrue(b.updateTime.getText().toString().matches("\\d\\d:\\d\\d 更新"));
    // After the refresh the page still shows the third day, so the picked day survives a reload.
    assertShows(b, page.viewModel.getWeatherData().getValue().days[2]);
  }
}
