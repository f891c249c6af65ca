/*
 * Tests the single-select city picker and AddWeatherViewModel, both of which save places through
 * WeatherUtil.INSTANCE. The picker walks province, city and district rows in its RecyclerView, can
 * step back a level, and finishes with RESULT_OK after saving the pick. Picking the saved district
 * again shows it marked and only reselects it. Locating uses the shadow location set by locateAt.
 * The view-model test adds a GPS place, loads, sets the default, deletes and completes the edit,
 * waiting for each background step with await.
 */
package com.obtarel.server.ctsprime.function.weather.city;

import static com.obtarel.server.ctsprime.function.weather.WeatherTestSupport.await;
import static com.obtarel.server.ctsprime.function.weather.WeatherTestSupport.find;
import static com.obtarel.server.ctsprime.function.weather.WeatherTestSupport.locateAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.obtarel.server.ctsprime.function.weather.bean.HomeTitleLocationBean;
import com.obtarel.server.ctsprime.function.weather.util.CityList;
import com.obtarel.server.ctsprime.function.weather.util.WeatherUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.mvp.BaseWeatherViewModel.LocationInfo;

@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

  /** Opened as the weather tab opens it. */
  private CsSingleSelectCityActivity open() {
    // A bare intent with no extras, which is how the test expects the weather tab to open the
    // picker.
    return Robolectric.buildActivity(CsSingleSelectCityActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), CsSingleSelectCityActivity.class)).setup().get();
  }

  @Test
  public void walksProvinceCityDistrictAndSavesThePick() {
    CsSingleSelectCityActivity picker = open();
    View list = picker.binding.recyclerView;
    find(list, "江苏省").performClick();
    // Tapping a province shows its name as the parent-level header.
    assertEquals("江苏省", picker.binding.tvParentCity.getText().toString());
    find(list, "南京市");
    // Stepping back a level must show the province list again, which another province's row
    // confirms.
    picker.binding.tvBackLevel.performClick();
    find(list, "四川省");
    find(list, "江苏省").performClick();
    find(list, "苏州市").performClick();
    find(list, "吴中区");
    find(list, "姑苏区").performClick();

    // The pick is saved in the background, so the test waits for the finish before checking the
    // result.
    await(picker::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    HomeTitleLocationBean saved = WeatherUtil.INSTANCE.selectedLocation();
    // The saved key is the tapped district's code, and isCity marks a picked place rather than a
    // device location.
    assertEquals("320508", saved.getLocationKey());
    assertTrue(saved.isCity());

    // Picked again from a new picker, the saved district is marked and only selected again.
    picker = open();
    find(picker.binding.recyclerView, "江苏省").performClick();
    find(picker.binding.recyclerView, "苏州市").performClick();
    // The suffix marks the saved district; tapping it finishes at once and adds no second entry,
    // so one location remains.
    find(picker.binding.recyclerView, "姑苏区  已添加").performClick();
    assertTrue(picker.isFinishing());
    assertEquals(1, WeatherUtil.INSTANCE.getLocations().size());
  }

  @Test
  public void theNetworkListenerIsRegisteredOnceAndGoesWithTheScreen() {
    ActivityController<CsSingleSelectCityActivity> controller = Robolectric.buildActivity(
        CsSingleSelectCityActivity.class).setup();
    // The listener is read before checkNetwork and compared by identity afterwards, which proves a
    // second check reuses it instead of registering another.
    NetworkUtils.OnNetworkStatusChangedListener listener = controller.get().networkListener;
    controller.get().checkNetwork();
    assertSame(listener, controller.get().networkListener);
    assertTrue(NetworkUtils.isRegisteredNetworkStatusChangedListener(listener));
    // Destroying the screen must unregister the listener.
    controller.pause().stop().destroy();
    assertFalse(NetworkUtils.isRegisteredNetworkStatusChangedListener(listener));
  }

  @Test
  public void locateSavesTheDevicePlace() {
    // The picker must resolve these coordinates to the district name and code asserted below.
    locateAt(34.21, 108.95);
    CsSingleSelectCityActivity picker = open();
    picker.binding.layoutLocation.btnLocate.performClick();

    await(picker::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    HomeTitleLocationBean saved = WeatherUtil.INSTANCE.selectedLocation();
    assertTrue(saved.isLocation());
    assertEquals("西安市雁塔区", saved.getCityName());
    assertEquals("610113", saved.getLocationKey());
  }

  @Test
  public void savedCitiesAddDeleteAndSetTheDefault() {
    // Saves a district by its code before the model runs, so it becomes the second place after the
    // GPS one.
    WeatherUtil.INSTANCE.saveCity(CityList.INSTANCE.city(CityList.INSTANCE.find("440305")));
    AddWeatherViewModel model = new AddWeatherViewModel();
    // The selected item is set once addGps finishes adding the device place, which the await below
    // waits for.
    model.addGps(new LocationInfo(39.92, 116.44, "110105", "朝阳区", null, "北京市朝阳区"));
    await(() -> model.getSelectedItem().getValue() != null);

    model.loadData();
    await(() -> model.getNodeList().getValue() != null);
    List<HomeTitleLocationBean> places = model.getLocations().getValue();
    assertEquals(2, places.size());
    // The GPS place comes first and starts out as the default.
    assertTrue(places.get(0).isLocation() && places.get(0).isDefault());
    assertEquals("南山区", places.get(1).getCityName());

    // Making the second place the default must set the saved selected index to 1.
    model.settingToDef(model.getNodeList().getValue().get(1), 1);
    await(() -> WeatherUtil.INSTANCE.getSelectedIndex() == 1);

    // Deleting only records a delete position; completeEdit then applies it to the saved list.
    model.deleteItem(0, model.getNodeList().getValue().get(0));
    await(() -> model.getDeletePosition().getValue() != null);
    model.completeEdit();
    await(() -> WeatherUtil.INSTANCE.getLocations().size() == 1);
    assertEquals("南山区", WeatherUtil.INSTANCE.getLocations().get(0).getCityName());
    // Only the saved district remains, and it is not a device location.
    assertFalse(WeatherUtil.INSTANCE.getLocations().get(0).isLocation());
  }
}
