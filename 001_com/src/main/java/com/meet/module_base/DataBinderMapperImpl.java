/*
 * Resolves this module's data-bound layouts to their binding classes. getDataBinder maps a layout
 * resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant, checks that the root view's
 * tag names the same layout, and builds the binding. getLayoutId goes the other way, from a tag to
 * a resource id. Both tables must list the same nine layouts for the two directions to agree.
 */
package com.meet.module_base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarel.server.ctsprime.R;

import app.databinding.FileCategoryBinding;
import databinding.ActivityCsClusterBinding;
import databinding.ActivitySelectCityBinding;
import databinding.ActivitySingleSelectCityBinding;
import databinding.ConnectedTipBinding;
import databinding.FloatingWeatherPackUpLayoutBinding;
import databinding.FragmentCityRecommendBinding;
import databinding.FragmentGameTestBinding;
import databinding.WeatherHomeBinding;

import java.util.HashMap;

/**
 * Maps module_base's data binding layouts to their binding classes, by resource id and by root
 * view tag, in the same form as the app's mapper. Layouts it does not own yield null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, and 0 marks
   * a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYCSCLUSTER = 1;

  private static final int LAYOUT_ACTIVITYSELECTCITY = 2;

  private static final int LAYOUT_ACTIVITYSINGLESELECTCITY = 3;

  private static final int LAYOUT_CONNECTEDTIP = 4;

  private static final int LAYOUT_FRAGMENTCITYRECOMMEND = 5;

  private static final int LAYOUT_FRAGMENTGAMETEST = 6;

  private static final int LAYOUT_ITEMCSFILEMANAGER = 7;

  private static final int LAYOUT_VIEWFLOATINGWEATHERPACKUPLAYOUT = 8;

  private static final int LAYOUT_WEATHERHOME = 9;

  /**
   * Sized for the nine layouts; adding a layout means a new constant, an entry here, a case in
   * getDataBinder and a tag in LayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cs_cluster, LAYOUT_ACTIVITYCSCLUSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_city, LAYOUT_ACTIVITYSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_select_city, LAYOUT_ACTIVITYSINGLESELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connected_tip, LAYOUT_CONNECTEDTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_recommend, LAYOUT_FRAGMENTCITYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_test, LAYOUT_FRAGMENTGAMETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cs_file_manager, LAYOUT_ITEMCSFILEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_floating_weather_pack_up_layout, LAYOUT_VIEWFLOATINGWEATHERPACKUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_home, LAYOUT_WEATHERHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module reads as 0 and falls through to null, leaving it for
    // another mapper to answer.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Generated layouts carry a tag on their root, so a root without one is an error here, not a
      // miss.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYCSCLUSTER: {
          // The tag must name this exact layout; a mismatched tag means the view was inflated from
          // a different layout than the id says.
          if ("layout/activity_cs_cluster_0".equals(tag)) {
            return new ActivityCsClusterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cs_cluster is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSELECTCITY: {
          if ("layout/activity_select_city_0".equals(tag)) {
            return new ActivitySelectCityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSINGLESELECTCITY: {
          if ("layout/activity_single_select_city_0".equals(tag)) {
            return new ActivitySingleSelectCityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_select_city is invalid. Received: " + tag);
        }
        case LAYOUT_CONNECTEDTIP: {
          if ("layout/connected_tip_0".equals(tag)) {
            return new ConnectedTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for connected_tip is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCITYRECOMMEND: {
          if ("layout/fragment_city_recommend_0".equals(tag)) {
            return new FragmentCityRecommendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city_recommend is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTGAMETEST: {
          if ("layout/fragment_game_test_0".equals(tag)) {
            return new FragmentGameTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_test is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCSFILEMANAGER: {
          if ("layout/item_cs_file_manager_0".equals(tag)) {
            // The file category card is the only layout here whose binding class lives under
            // app.databinding.
            return new FileCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cs_file_manager is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWFLOATINGWEATHERPACKUPLAYOUT: {
          if ("layout/view_floating_weather_pack_up_layout_0".equals(tag)) {
            return new FloatingWeatherPackUpLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_floating_weather_pack_up_layout is invalid. Received: " + tag);
        }
        case LAYOUT_WEATHERHOME: {
          if ("layout/weather_home_0".equals(tag)) {
            return new WeatherHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the lookup, since every owned id either returns a binding
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Layouts with several root views are not handled, so this always answers null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag has no layout, and 0 is also the answer for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.INSTANCE.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is the data binding id for all properties; this mapper names no other ids.
    return localId == 0 ? "_all" : null;
  }

  private static class LayoutIdLookup {
    /**
     * Held in a nested class so the map is filled only when a tag is first looked up.
     */
    static final HashMap<String, Integer> INSTANCE = new HashMap<String, Integer>(9);

    static {
      INSTANCE.put("layout/activity_cs_cluster_0", R.layout.activity_cs_cluster);
      INSTANCE.put("layout/activity_select_city_0", R.layout.activity_select_city);
      INSTANCE.put("layout/activity_single_select_city_0", R.layout.activity_single_select_city);
      INSTANCE.put("layout/connected_tip_0", R.layout.connected_tip);
      INSTANCE.put("layout/fragment_city_recommend_0", R.layout.fragment_city_recommend);
      INSTANCE.put("layout/fragment_game_test_0", R.layout.fragment_game_test);
      INSTANCE.put("layout/item_cs_file_manager_0", R.layout.item_cs_file_manager);
      INSTANCE.put("layout/view_floating_weather_pack_up_layout_0", R.layout.view_floating_weather_pack_up_layout);
      INSTANCE.put("layout/weather_home_0", R.layout.weather_home);
    }
  }
}
