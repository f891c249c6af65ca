/*
 * Tests CsSelectCityActivity, the select-city screen opened from the details page, across its
 * quick-add page, its level-search page and the separate name search. Every pick must save the
 * place in WeatherUtil.INSTANCE, finish with RESULT_OK and start CsClusterActivity again, which
 * assertOpensDetailsFor checks. The screen's pages are fragments in a ViewPager, fetched by type
 * through the fragment manager. quickAdd waits until the scenic heading is shown, so that the
 * lists are filled before use.
 */
package com.obtarel.server.ctsprime.function.weather.city;

import static com.obtarel.server.ctsprime.function.weather.WeatherTestSupport.await;
import static com.obtarel.server.ctsprime.function.weather.WeatherTestSupport.find;
import static com.obtarel.server.ctsprime.function.weather.WeatherTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.weather.details.CsClusterActivity;
import com.obtarel.server.ctsprime.function.weather.util.WeatherUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CsSelectCityActivityTest {

  /** Opened from the details page's select-city button. */
  private CsSelectCityActivity open() {
    // The details page must finish when its button starts the select-city screen, whose intent is
    // then replayed into a built activity.
    CsClusterActivity details = Robolectric.setupActivity(CsClusterActivity.class);
    details.binding.selectCityButton.performClick();
    assertTrue(details.isFinishing());
    return Robolectric.buildActivity(CsSelectCityActivity.class,
        shadowOf(details).getNextStartedActivity()).setup().get();
  }

  private static <T> T page(CsSelectCityActivity screen, Class<T> type) {
    // Returns the first attached fragment of the type; get throws if none is attached yet.
    return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance)
        .map(type::cast).findFirst().get();
  }

  private static void assertOpensDetailsFor(CsSelectCityActivity screen, String code) {
    // The pick is saved in the background before the screen finishes, so the test waits first.
    await(screen::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    assertEquals(CsClusterActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    assertEquals(code, WeatherUtil.INSTANCE.selectedLocation().getLocationKey());
  }

  @Test
  public void quickAddListsHotCitiesAndScenicSpotsAndATapOpensTheDetails() {
    // A saved GPS place makes the quick-add header show it after the current-place prefix.
    WeatherUtil.INSTANCE.saveGpsLocation(32.05, 118.80, "南京市玄武区");
    CityRecommendFragment quick = quickAdd(open());
    assertEquals("当前：南京市玄武区", quick.binding.header.locationText.getText().toString());
    find(quick.binding.cityList, "北京市");
    find(quick.binding.scenicList, "故宫").performClick();
    // Tapping a scenic spot saves that spot's code and marks the saved place as scenic.
    assertOpensDetailsFor((CsSelectCityActivity) quick.getActivity(), "11010101");
    assertTrue(WeatherUtil.INSTANCE.selectedLocation().isScenic());

    // The saved spot is marked chosen; another spot of its district is a spot of its own.
    quick = quickAdd(open());
    // The chosen colour is common_button_start, and only the saved spot's label must use it.
    int chosen = quick.getResources().getColor(R.color.common_button_start, null);
    assertEquals(chosen, ((TextView) find(quick.binding.scenicList, "故宫")).getCurrentTextColor());
    assertNotEquals(chosen, ((TextView) find(quick.binding.scenicList, "天坛")).getCurrentTextColor());
    find(quick.binding.scenicList, "天坛").performClick();
    assertOpensDetailsFor((CsSelectCityActivity) quick.getActivity(), "11010102");
    // Three places are saved at this point, the GPS place and both spots, because the second spot
    // is added as its own place.
    assertEquals(3, WeatherUtil.INSTANCE.getLocations().size());
  }

  private static CityRecommendFragment quickAdd(CsSelectCityActivity screen) {
    // Polls the view pager until the scenic heading appears, which shows that the page has loaded.
    await(() -> shown(screen.binding.viewPager, "热门景点") != null);
    return page(screen, CityRecommendFragment.class);
  }

  @Test
  public void levelSearchWalksToADistrict() {
    CsSelectCityActivity screen = open();
    // Page 1 of the pager holds the level search.
    screen.binding.viewPager.setCurrentItem(1);
    ViewGroup levels = (ViewGroup) page(screen, CityLevelFragment.class).getView();
    find(levels, "上海市").performClick();
    find(levels, "浦东新区").performClick();
    // Choosing a district ends the walk and opens the details for that district's code.
    assertOpensDetailsFor(screen, "310115");
  }

  @Test
  public void searchFindsACityByName() {
    CsSelectCityActivity screen = open();
    screen.binding.layoutSearch.performClick();
    // The search screen is started for a result, so its intent comes from the started-for-result
    // record.
    Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
    CsSouSuoChengShiActivity search = Robolectric.buildActivity(CsSouSuoChengShiActivity.class, intent)
        .setup().get();
    // The first child of the content frame is the search layout, and that layout's first child is
    // the search field.
    ViewGroup root = (ViewGroup) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
    ((EditText) root.getChildAt(0)).setText("姑苏");
    find(root, "姑苏区").performClick();
    await(search::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
    assertEquals("320508", WeatherUtil.INSTANCE.selectedLocation().getLocationKey());

    // Handing the search result back with RESULT_OK must make the select-city screen finish with
    // RESULT_OK too.
    shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, null);
    assertTrue(screen.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
  }
}
