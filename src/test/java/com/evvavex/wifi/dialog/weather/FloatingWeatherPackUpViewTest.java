/*
 * Checks that the floating weather view, built in code inside a bare activity, loads the
 * temperature and both icons for the city saved in WeatherUtil. It also checks that hiding its
 * content collapses the packed-up layout at once.
 */
package com.evvavex.wifi.dialog.weather;

import static com.obtarel.server.ctsprime.function.weather.WeatherTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvavex.wifi.dialog.R;
import com.obtarel.server.ctsprime.function.weather.util.CityList;
import com.obtarel.server.ctsprime.function.weather.util.WeatherUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatingWeatherPackUpViewTest {

  @Test
  public void showsTheTemperatureOfTheSelectedPlace() {
    // The city is saved before the view is created so the view's first load uses it; the code is
    // resolved through CityList and its entry stored.
    WeatherUtil.INSTANCE.saveCity(CityList.INSTANCE.city(CityList.INSTANCE.find("230102")));
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FloatingWeatherPackUpView view = new FloatingWeatherPackUpView(activity, null);
    activity.setContentView(view);

    TextView temperature = view.findViewById(R.id.temperatureText);
    // The temperature arrives asynchronously, so await polls until it reads as a possibly negative
    // integer with a degree sign, such as "-7°".
    await(() -> temperature.getText().toString().matches("-?\\d+°"));
    assertNotNull(((ImageView) view.findViewById(R.id.weatherIcon)).getDrawable());
    assertNotNull(((ImageView) view.findViewById(R.id.weatherBgIcon)).getDrawable());

    // No waiting is needed: hiding the content must set the layout to GONE synchronously.
    view.setContentViewVisible(false);
    assertEquals(View.GONE, view.findViewById(R.id.packUpContentLayout).getVisibility());
  }
}
