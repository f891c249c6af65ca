/*
 * Turns a layout id and a view into the matching data-binding object for sixty layouts, and
 * answers the reverse lookups that the androidx DataBinderMapper contract asks for. getDataBinder
 * passes the layout id through INTERNAL_LAYOUT_ID_LOOKUP to get a local number from 1 to 60. It
 * then checks that the view's tag names the same layout and builds the BindingImpl for that case.
 * getLayoutId runs the other way, from a tag string through LayoutIdLookup back to the layout id,
 * and convertBrIdToString reads InnerBrLookup. All tables are static, filled once when their class
 * initializes and shared by every instance, while collectDependencies hands one further mapper
 * back to the caller.
 */
package com.obtarel.server.ctsprime;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.CsActivityAdSetupBindingImpl;
import databinding.CsActivityAddWeatherBindingImpl;
import databinding.CsActivityAntiVirusBindingImpl;
import databinding.CsActivityAppExitAdBindingImpl;
import databinding.CsActivityAshRemovalBindingImpl;
import databinding.CsActivityBatteryOptimizationBindingImpl;
import databinding.CsActivityBatteryOptimizingBindingImpl;
import databinding.CsActivityChooseCityBindingImpl;
import databinding.CsActivityClusterBindingImpl;
import databinding.CsActivityFeedbackBindingImpl;
import databinding.CsActivityGameTestLayoutBindingImpl;
import databinding.CsActivityPermissionsSettingsBindingImpl;
import databinding.CsActivityPhoneLightenLayoutBindingImpl;
import databinding.CsActivitySearchCityBindingImpl;
import databinding.CsActivitySettingsBindingImpl;
import databinding.CsActivitySingleSelectCityBindingImpl;
import databinding.CsAdapterAddCityEditItemBindingImpl;
import databinding.CsAdapterAddCityPreviewItemBindingImpl;
import databinding.CsAdapterChooseItemBindingImpl;
import databinding.CsAdapterSearchCityItemBindingImpl;
import databinding.CsAppDialogProgressBindingImpl;
import databinding.CsAppDialogWifiDisconnectedBindingImpl;
import databinding.CsCleanExpandItemLayoutBindingImpl;
import databinding.CsCleanItemLayoutBindingImpl;
import databinding.CsDialogAddCityBindingImpl;
import databinding.CsDialogImproveSpeedBindingImpl;
import databinding.CsDialogLifeSuggestionBindingImpl;
import databinding.CsDialogOpenGpsBindingImpl;
import databinding.CsDialogPolicyGuideAgreeBindingImpl;
import databinding.CsDialogSinglePermissionBindingImpl;
import databinding.CsFmNewsBindingImpl;
import databinding.CsFragmentAddWeatherBindingImpl;
import databinding.CsFragmentChooseCityBindingImpl;
import databinding.CsFragmentCleanDisplayBindingImpl;
import databinding.CsFragmentClusterBindingImpl;
import databinding.CsFragmentGameTestListBindingImpl;
import databinding.CsFragmentGameTestPingBindingImpl;
import databinding.CsFragmentGameTestReportBindingImpl;
import databinding.CsFragmentNewCleanUpBindingImpl;
import databinding.CsFragmentOneKeyBoostCompleteBindingImpl;
import databinding.CsFragmentPhoneDetectResultBindingImpl;
import databinding.CsFragmentRecommendChooseBindingImpl;
import databinding.CsFragmentSettingBindingImpl;
import databinding.CsFragmentVirusRootBindingImpl;
import databinding.CsFullHoursViewBindingImpl;
import databinding.CsItemExpLifeBindingImpl;
import databinding.CsItemFmCleanLayoutBindingImpl;
import databinding.CsItemFullHourViewBindingImpl;
import databinding.CsItemGameTestListLayoutBindingImpl;
import databinding.CsItemGameTestPingLayoutBindingImpl;
import databinding.CsItemGameTestReportLayoutBindingImpl;
import databinding.CsItemHomepageFunLayoutBindingImpl;
import databinding.CsItemOptimizeFunLayoutBindingImpl;
import databinding.CsLayoutChooseLocationBindingImpl;
import databinding.CsLayoutThreeDaysViewBindingImpl;
import databinding.CsLbesecActivityAwardLayoutBindingImpl;
import databinding.CsLbesecLayoutTotastBindingImpl;
import databinding.CsVideoCleanItemLayoutBindingImpl;
import databinding.CsViewForecastLunarCalendarLayoutBindingImpl;
import databinding.CsViewNetworkStateLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so every instance answers from the same static tables and any two
 * instances give identical results. Each override is a pure lookup plus, for getDataBinder, the
 * construction of a fresh binding object; nothing here keeps state between calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 60 with no gaps, one per layout handled here. They start at
   * 1 rather than 0 because getDataBinder reads them through SparseIntArray.get, which yields 0
   * for a key it does not hold. Keeping 0 free is what lets the caller tell "not one of ours"
   * apart from a real layout.
   */
  private static final int LAYOUT_CSACTIVITYADSETUP = 1;

  /**
   * Each of these constants is a compile-time int, which Java requires for it to serve as a case
   * label in getDataBinder's switch. Two constants with the same value would be rejected as
   * duplicate case labels, so the switch itself enforces that every local number is unique.
   */
  private static final int LAYOUT_CSACTIVITYADDWEATHER = 2;

  private static final int LAYOUT_CSACTIVITYANTIVIRUS = 3;

  private static final int LAYOUT_CSACTIVITYAPPEXITAD = 4;

  private static final int LAYOUT_CSACTIVITYASHREMOVAL = 5;

  private static final int LAYOUT_CSACTIVITYBATTERYOPTIMIZATION = 6;

  private static final int LAYOUT_CSACTIVITYBATTERYOPTIMIZING = 7;

  private static final int LAYOUT_CSACTIVITYCHOOSECITY = 8;

  private static final int LAYOUT_CSACTIVITYCLUSTER = 9;

  private static final int LAYOUT_CSACTIVITYFEEDBACK = 10;

  private static final int LAYOUT_CSACTIVITYGAMETESTLAYOUT = 11;

  private static final int LAYOUT_CSACTIVITYPERMISSIONSSETTINGS = 12;

  private static final int LAYOUT_CSACTIVITYPHONELIGHTENLAYOUT = 13;

  private static final int LAYOUT_CSACTIVITYSEARCHCITY = 14;

  private static final int LAYOUT_CSACTIVITYSETTINGS = 15;

  private static final int LAYOUT_CSACTIVITYSINGLESELECTCITY = 16;

  /**
   * The numbers follow the alphabetical order of the layout names, with activity layouts first and
   * then adapter, dialog, fragment, item and view layouts. No lookup depends on that order:
   * INTERNAL_LAYOUT_ID_LOOKUP is keyed by the outside layout id and the switch matches by value.
   * Only uniqueness matters.
   */
  private static final int LAYOUT_CSADAPTERADDCITYEDITITEM = 17;

  private static final int LAYOUT_CSADAPTERADDCITYPREVIEWITEM = 18;

  private static final int LAYOUT_CSADAPTERCHOOSEITEM = 19;

  private static final int LAYOUT_CSADAPTERSEARCHCITYITEM = 20;

  private static final int LAYOUT_CSAPPDIALOGPROGRESS = 21;

  private static final int LAYOUT_CSAPPDIALOGWIFIDISCONNECTED = 22;

  private static final int LAYOUT_CSCLEANEXPANDITEMLAYOUT = 23;

  private static final int LAYOUT_CSCLEANITEMLAYOUT = 24;

  private static final int LAYOUT_CSDIALOGADDCITY = 25;

  private static final int LAYOUT_CSDIALOGIMPROVESPEED = 26;

  private static final int LAYOUT_CSDIALOGLIFESUGGESTION = 27;

  private static final int LAYOUT_CSDIALOGOPENGPS = 28;

  private static final int LAYOUT_CSDIALOGPOLICYGUIDEAGREE = 29;

  private static final int LAYOUT_CSDIALOGSINGLEPERMISSION = 30;

  private static final int LAYOUT_CSFMNEWS = 31;

  private static final int LAYOUT_CSFRAGMENTADDWEATHER = 32;

  private static final int LAYOUT_CSFRAGMENTCHOOSECITY = 33;

  private static final int LAYOUT_CSFRAGMENTCLEANDISPLAY = 34;

  private static final int LAYOUT_CSFRAGMENTCLUSTER = 35;

  private static final int LAYOUT_CSFRAGMENTGAMETESTLIST = 36;

  private static final int LAYOUT_CSFRAGMENTGAMETESTPING = 37;

  private static final int LAYOUT_CSFRAGMENTGAMETESTREPORT = 38;

  private static final int LAYOUT_CSFRAGMENTNEWCLEANUP = 39;

  private static final int LAYOUT_CSFRAGMENTONEKEYBOOSTCOMPLETE = 40;

  private static final int LAYOUT_CSFRAGMENTPHONEDETECTRESULT = 41;

  private static final int LAYOUT_CSFRAGMENTRECOMMENDCHOOSE = 42;

  private static final int LAYOUT_CSFRAGMENTSETTING = 43;

  private static final int LAYOUT_CSFRAGMENTVIRUSROOT = 44;

  private static final int LAYOUT_CSFULLHOURSVIEW = 45;

  private static final int LAYOUT_CSITEMEXPLIFE = 46;

  private static final int LAYOUT_CSITEMFMCLEANLAYOUT = 47;

  private static final int LAYOUT_CSITEMFULLHOURVIEW = 48;

  private static final int LAYOUT_CSITEMGAMETESTLISTLAYOUT = 49;

  private static final int LAYOUT_CSITEMGAMETESTPINGLAYOUT = 50;

  private static final int LAYOUT_CSITEMGAMETESTREPORTLAYOUT = 51;

  private static final int LAYOUT_CSITEMHOMEPAGEFUNLAYOUT = 52;

  private static final int LAYOUT_CSITEMOPTIMIZEFUNLAYOUT = 53;

  private static final int LAYOUT_CSLAYOUTCHOOSELOCATION = 54;

  private static final int LAYOUT_CSLAYOUTTHREEDAYSVIEW = 55;

  private static final int LAYOUT_CSLBESECACTIVITYAWARDLAYOUT = 56;

  private static final int LAYOUT_CSLBESECLAYOUTTOTAST = 57;

  private static final int LAYOUT_CSVIDEOCLEANITEMLAYOUT = 58;

  private static final int LAYOUT_CSVIEWFORECASTLUNARCALENDARLAYOUT = 59;

  /**
   * The last number, 60, equals the count of layouts and the capacity passed to both lookup
   * tables. Adding a layout touches five places: an import, a constant here, a put in the static
   * block below, a case in getDataBinder, and an entry in LayoutIdLookup.
   */
  private static final int LAYOUT_CSVIEWNETWORKSTATELAYOUT = 60;

  /**
   * Maps each layoutId the caller may pass, an R.layout value, to the local number above. The
   * constructor argument 60 is only a starting capacity; it matches the sixty puts so the array
   * starts at the size it ends at.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // Runs once, when the class initializes, so the table is complete before the first
    // getDataBinder lookup. If a layout id is left out of these puts, getDataBinder returns null
    // for it instead of throwing. A forgotten line here therefore shows up later as a null
    // binding, not as an exception pointing at the cause.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_activity_ad_setup, LAYOUT_CSACTIVITYADSETUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_activity_add_weather, LAYOUT_CSACTIVITYADDWEATHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_activity_anti_virus, LAYOUT_CSACTIVITYANTIVIRUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_activity_app_exit_ad, LAYOUT_CSACTIVITYAPPEXITAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_activity_ash_removal, LAYOUT_CSACTIVITYASHREMOVAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_activity_battery_optimization, LAYOUT_CSACTIVITYBATTERYOPTIMIZATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_activity_battery_optimizing, LAYOUT_CSACTIVITYBATTERYOPTIMIZING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_activity_choose_city, LAYOUT_CSACTIVITYCHOOSECITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_activity_cluster, LAYOUT_CSACTIVITYCLUSTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_activity_feedback, LAYOUT_CSACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_activity_game_test_layout, LAYOUT_CSACTIVITYGAMETESTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_activity_permissions_settings, LAYOUT_CSACTIVITYPERMISSIONSSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_activity_phone_lighten_layout, LAYOUT_CSACTIVITYPHONELIGHTENLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_activity_search_city, LAYOUT_CSACTIVITYSEARCHCITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_activity_settings, LAYOUT_CSACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_activity_single_select_city, LAYOUT_CSACTIVITYSINGLESELECTCITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_adapter_add_city_edit_item, LAYOUT_CSADAPTERADDCITYEDITITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_adapter_add_city_preview_item, LAYOUT_CSADAPTERADDCITYPREVIEWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_adapter_choose_item, LAYOUT_CSADAPTERCHOOSEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_adapter_search_city_item, LAYOUT_CSADAPTERSEARCHCITYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_app_dialog_progress, LAYOUT_CSAPPDIALOGPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_app_dialog_wifi_disconnected, LAYOUT_CSAPPDIALOGWIFIDISCONNECTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_clean_expand_item_layout, LAYOUT_CSCLEANEXPANDITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_clean_item_layout, LAYOUT_CSCLEANITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_dialog_add_city, LAYOUT_CSDIALOGADDCITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_dialog_improve_speed, LAYOUT_CSDIALOGIMPROVESPEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_dialog_life_suggestion, LAYOUT_CSDIALOGLIFESUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_dialog_open_gps, LAYOUT_CSDIALOGOPENGPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_dialog_policy_guide_agree, LAYOUT_CSDIALOGPOLICYGUIDEAGREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_dialog_single_permission, LAYOUT_CSDIALOGSINGLEPERMISSION);
        // Example entry traced through getDataBinder: a layoutId equal to R.layout.cs_fm_news
        // reads back 31, which selects the LAYOUT_CSFMNEWS case and its tag check.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_fm_news, LAYOUT_CSFMNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_fragment_add_weather, LAYOUT_CSFRAGMENTADDWEATHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_fragment_choose_city, LAYOUT_CSFRAGMENTCHOOSECITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_fragment_clean_display, LAYOUT_CSFRAGMENTCLEANDISPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_fragment_cluster, LAYOUT_CSFRAGMENTCLUSTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_fragment_game_test_list, LAYOUT_CSFRAGMENTGAMETESTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_fragment_game_test_ping, LAYOUT_CSFRAGMENTGAMETESTPING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_fragment_game_test_report, LAYOUT_CSFRAGMENTGAMETESTREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_fragment_new_clean_up, LAYOUT_CSFRAGMENTNEWCLEANUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_fragment_one_key_boost_complete, LAYOUT_CSFRAGMENTONEKEYBOOSTCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_fragment_phone_detect_result, LAYOUT_CSFRAGMENTPHONEDETECTRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_fragment_recommend_choose, LAYOUT_CSFRAGMENTRECOMMENDCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_fragment_setting, LAYOUT_CSFRAGMENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_fragment_virus_root, LAYOUT_CSFRAGMENTVIRUSROOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_full_hours_view, LAYOUT_CSFULLHOURSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_item_exp_life, LAYOUT_CSITEMEXPLIFE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_item_fm_clean_layout, LAYOUT_CSITEMFMCLEANLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_item_full_hour_view, LAYOUT_CSITEMFULLHOURVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_item_game_test_list_layout, LAYOUT_CSITEMGAMETESTLISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_item_game_test_ping_layout, LAYOUT_CSITEMGAMETESTPINGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_item_game_test_report_layout, LAYOUT_CSITEMGAMETESTREPORTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_item_homepage_fun_layout, LAYOUT_CSITEMHOMEPAGEFUNLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_item_optimize_fun_layout, LAYOUT_CSITEMOPTIMIZEFUNLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_layout_choose_location, LAYOUT_CSLAYOUTCHOOSELOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_layout_three_days_view, LAYOUT_CSLAYOUTTHREEDAYSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_lbesec_activity_award_layout, LAYOUT_CSLBESECACTIVITYAWARDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_lbesec_layout_totast, LAYOUT_CSLBESECLAYOUTTOTAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_video_clean_item_layout, LAYOUT_CSVIDEOCLEANITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_view_forecast_lunar_calendar_layout, LAYOUT_CSVIEWFORECASTLUNARCALENDARLAYOUT);
        // Last of the sixty puts; the left-hand keys are distinct layout ids, and the right-hand
        // values cover 1 through 60 exactly once.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_view_network_state_layout, LAYOUT_CSVIEWNETWORKSTATELAYOUT);
  }

  /**
   * Builds the binding for one view. The result is chosen in two steps: the layoutId is turned
   * into a local number, and that number picks a case whose tag check must pass before a binding
   * is made. For an unlisted layoutId the method returns null. For a listed one it either returns
   * a new binding or throws, so callers never get null for a layout named in this class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId equal to R.layout.cs_activity_feedback this yields 10. For any id that was
    // never put into the table it yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not handled here, and the method drops to the final return
    // null. Since no stored value is negative, this test behaves the same as a non-zero check.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed. Views of other layouts
      // therefore pass through this method without any tag requirement.
      final Object tag = view.getTag();
      // A missing tag fails before the switch, with a plain RuntimeException, for every listed
      // layout alike. A wrong but non-null tag instead reaches the case and fails there with
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // One case per local number. Every case either returns or throws, so none falls through to
      // the next. If a local number were ever stored without a matching case, it would leave the
      // switch silently and end at return null.
      switch(localizedLayoutId) {
        case  LAYOUT_CSACTIVITYADSETUP: {
          // equals is called on the string literal, not on the tag, so any tag object can be
          // compared. A tag that is not a String never matches and leads to the throw below. Every
          // expected tag has the form "layout/" plus the layout name plus "_0".
          if ("layout/cs_activity_ad_setup_0".equals(tag)) {
            // A new binding object is created on each call, with the component and view passed
            // through unchanged; nothing is cached, so two calls with the same view produce two
            // separate bindings.
            return new CsActivityAdSetupBindingImpl(component, view);
          }
          // Raised when the layout is listed but the tag names something else. For example, a view
          // tagged "layout/cs_fm_news_0" passed with the cs_activity_ad_setup id gives "The tag
          // for cs_activity_ad_setup is invalid. Received: layout/cs_fm_news_0".
          throw new IllegalArgumentException("The tag for cs_activity_ad_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_CSACTIVITYADDWEATHER: {
          if ("layout/cs_activity_add_weather_0".equals(tag)) {
            return new CsActivityAddWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_activity_add_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_CSACTIVITYANTIVIRUS: {
          if ("layout/cs_activity_anti_virus_0".equals(tag)) {
            return new CsActivityAntiVirusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_activity_anti_virus is invalid. Received: " + tag);
        }
        case  LAYOUT_CSACTIVITYAPPEXITAD: {
          if ("layout/cs_activity_app_exit_ad_0".equals(tag)) {
            return new CsActivityAppExitAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_activity_app_exit_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_CSACTIVITYASHREMOVAL: {
          if ("layout/cs_activity_ash_removal_0".equals(tag)) {
            return new CsActivityAshRemovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_activity_ash_removal is invalid. Received: " + tag);
        }
        case  LAYOUT_CSACTIVITYBATTERYOPTIMIZATION: {
          if ("layout/cs_activity_battery_optimization_0".equals(tag)) {
            return new CsActivityBatteryOptimizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_activity_battery_optimization is invalid. Received: " + tag);
        }
        case  LAYOUT_CSACTIVITYBATTERYOPTIMIZING: {
          if ("layout/cs_activity_battery_optimizing_0".equals(tag)) {
            return new CsActivityBatteryOptimizingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_activity_battery_optimizing is invalid. Received: " + tag);
        }
        case  LAYOUT_CSACTIVITYCHOOSECITY: {
          if ("layout/cs_activity_choose_city_0".equals(tag)) {
            return new CsActivityChooseCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_activity_choose_city is invalid. Received: " + tag);
        }
        case  LAYOUT_CSACTIVITYCLUSTER: {
          if ("layout/cs_activity_cluster_0".equals(tag)) {
            return new CsActivityClusterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_activity_cluster is invalid. Received: " + tag);
        }
        // Worked path: R.layout.cs_activity_feedback maps to 10 and lands here. A view tagged
        // "layout/cs_activity_feedback_0" then gets a CsActivityFeedbackBindingImpl, and any other
        // non-null tag throws.
        case  LAYOUT_CSACTIVITYFEEDBACK: {
          if ("layout/cs_activity_feedback_0".equals(tag)) {
            return new CsActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_CSACTIVITYGAMETESTLAYOUT: {
          if ("layout/cs_activity_game_test_layout_0".equals(tag)) {
            return new CsActivityGameTestLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_activity_game_test_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CSACTIVITYPERMISSIONSSETTINGS: {
          if ("layout/cs_activity_permissions_settings_0".equals(tag)) {
            return new CsActivityPermissionsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_activity_permissions_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_CSACTIVITYPHONELIGHTENLAYOUT: {
          if ("layout/cs_activity_phone_lighten_layout_0".equals(tag)) {
            return new CsActivityPhoneLightenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_activity_phone_lighten_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CSACTIVITYSEARCHCITY: {
          if ("layout/cs_activity_search_city_0".equals(tag)) {
            return new CsActivitySearchCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_activity_search_city is invalid. Received: " + tag);
        }
        case  LAYOUT_CSACTIVITYSETTINGS: {
          if ("layout/cs_activity_settings_0".equals(tag)) {
            return new CsActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_CSACTIVITYSINGLESELECTCITY: {
          if ("layout/cs_activity_single_select_city_0".equals(tag)) {
            return new CsActivitySingleSelectCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_activity_single_select_city is invalid. Received: " + tag);
        }
        // The adapter layouts go through the same check as the activity ones. The tag test is
        // exact string equality, so a tag that differs only in its suffix, such as "_1" instead of
        // "_0", is rejected.
        case  LAYOUT_CSADAPTERADDCITYEDITITEM: {
          if ("layout/cs_adapter_add_city_edit_item_0".equals(tag)) {
            return new CsAdapterAddCityEditItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_adapter_add_city_edit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CSADAPTERADDCITYPREVIEWITEM: {
          if ("layout/cs_adapter_add_city_preview_item_0".equals(tag)) {
            return new CsAdapterAddCityPreviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_adapter_add_city_preview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CSADAPTERCHOOSEITEM: {
          if ("layout/cs_adapter_choose_item_0".equals(tag)) {
            return new CsAdapterChooseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_adapter_choose_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CSADAPTERSEARCHCITYITEM: {
          if ("layout/cs_adapter_search_city_item_0".equals(tag)) {
            return new CsAdapterSearchCityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_adapter_search_city_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CSAPPDIALOGPROGRESS: {
          if ("layout/cs_app_dialog_progress_0".equals(tag)) {
            return new CsAppDialogProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_app_dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_CSAPPDIALOGWIFIDISCONNECTED: {
          if ("layout/cs_app_dialog_wifi_disconnected_0".equals(tag)) {
            return new CsAppDialogWifiDisconnectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_app_dialog_wifi_disconnected is invalid. Received: " + tag);
        }
        case  LAYOUT_CSCLEANEXPANDITEMLAYOUT: {
          if ("layout/cs_clean_expand_item_layout_0".equals(tag)) {
            return new CsCleanExpandItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_clean_expand_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CSCLEANITEMLAYOUT: {
          if ("layout/cs_clean_item_layout_0".equals(tag)) {
            return new CsCleanItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_clean_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CSDIALOGADDCITY: {
          if ("layout/cs_dialog_add_city_0".equals(tag)) {
            return new CsDialogAddCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_dialog_add_city is invalid. Received: " + tag);
        }
        case  LAYOUT_CSDIALOGIMPROVESPEED: {
          if ("layout/cs_dialog_improve_speed_0".equals(tag)) {
            return new CsDialogImproveSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_dialog_improve_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_CSDIALOGLIFESUGGESTION: {
          if ("layout/cs_dialog_life_suggestion_0".equals(tag)) {
            return new CsDialogLifeSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_dialog_life_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_CSDIALOGOPENGPS: {
          if ("layout/cs_dialog_open_gps_0".equals(tag)) {
            return new CsDialogOpenGpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_dialog_open_gps is invalid. Received: " + tag);
        }
        case  LAYOUT_CSDIALOGPOLICYGUIDEAGREE: {
          if ("layout/cs_dialog_policy_guide_agree_0".equals(tag)) {
            return new CsDialogPolicyGuideAgreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_dialog_policy_guide_agree is invalid. Received: " + tag);
        }
        case  LAYOUT_CSDIALOGSINGLEPERMISSION: {
          if ("layout/cs_dialog_single_permission_0".equals(tag)) {
            return new CsDialogSinglePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_dialog_single_permission is invalid. Received: " + tag);
        }
        // Local number 31, reached from R.layout.cs_fm_news; this short name follows the same tag
        // pattern as the longer ones.
        case  LAYOUT_CSFMNEWS: {
          if ("layout/cs_fm_news_0".equals(tag)) {
            return new CsFmNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_fm_news is invalid. Received: " + tag);
        }
        case  LAYOUT_CSFRAGMENTADDWEATHER: {
          if ("layout/cs_fragment_add_weather_0".equals(tag)) {
            return new CsFragmentAddWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_fragment_add_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_CSFRAGMENTCHOOSECITY: {
          if ("layout/cs_fragment_choose_city_0".equals(tag)) {
            return new CsFragmentChooseCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_fragment_choose_city is invalid. Received: " + tag);
        }
        case  LAYOUT_CSFRAGMENTCLEANDISPLAY: {
          if ("layout/cs_fragment_clean_display_0".equals(tag)) {
            return new CsFragmentCleanDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_fragment_clean_display is invalid. Received: " + tag);
        }
        case  LAYOUT_CSFRAGMENTCLUSTER: {
          if ("layout/cs_fragment_cluster_0".equals(tag)) {
            return new CsFragmentClusterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_fragment_cluster is invalid. Received: " + tag);
        }
        case  LAYOUT_CSFRAGMENTGAMETESTLIST: {
          if ("layout/cs_fragment_game_test_list_0".equals(tag)) {
            return new CsFragmentGameTestListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_fragment_game_test_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CSFRAGMENTGAMETESTPING: {
          if ("layout/cs_fragment_game_test_ping_0".equals(tag)) {
            return new CsFragmentGameTestPingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_fragment_game_test_ping is invalid. Received: " + tag);
        }
        case  LAYOUT_CSFRAGMENTGAMETESTREPORT: {
          if ("layout/cs_fragment_game_test_report_0".equals(tag)) {
            return new CsFragmentGameTestReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_fragment_game_test_report is invalid. Received: " + tag);
        }
        case  LAYOUT_CSFRAGMENTNEWCLEANUP: {
          if ("layout/cs_fragment_new_clean_up_0".equals(tag)) {
            return new CsFragmentNewCleanUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_fragment_new_clean_up is invalid. Received: " + tag);
        }
        case  LAYOUT_CSFRAGMENTONEKEYBOOSTCOMPLETE: {
          if ("layout/cs_fragment_one_key_boost_complete_0".equals(tag)) {
            return new CsFragmentOneKeyBoostCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_fragment_one_key_boost_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_CSFRAGMENTPHONEDETECTRESULT: {
          if ("layout/cs_fragment_phone_detect_result_0".equals(tag)) {
            return new CsFragmentPhoneDetectResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_fragment_phone_detect_result is invalid. Received: " + tag);
        }
        case  LAYOUT_CSFRAGMENTRECOMMENDCHOOSE: {
          if ("layout/cs_fragment_recommend_choose_0".equals(tag)) {
            return new CsFragmentRecommendChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_fragment_recommend_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_CSFRAGMENTSETTING: {
          if ("layout/cs_fragment_setting_0".equals(tag)) {
            return new CsFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_CSFRAGMENTVIRUSROOT: {
          if ("layout/cs_fragment_virus_root_0".equals(tag)) {
            return new CsFragmentVirusRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_fragment_virus_root is invalid. Received: " + tag);
        }
        // The exception text repeats the layout name used in the expected tag, so the name in the
        // message identifies which case rejected the view.
        case  LAYOUT_CSFULLHOURSVIEW: {
          if ("layout/cs_full_hours_view_0".equals(tag)) {
            return new CsFullHoursViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_full_hours_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CSITEMEXPLIFE: {
          if ("layout/cs_item_exp_life_0".equals(tag)) {
            return new CsItemExpLifeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_item_exp_life is invalid. Received: " + tag);
        }
        case  LAYOUT_CSITEMFMCLEANLAYOUT: {
          if ("layout/cs_item_fm_clean_layout_0".equals(tag)) {
            return new CsItemFmCleanLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_item_fm_clean_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CSITEMFULLHOURVIEW: {
          if ("layout/cs_item_full_hour_view_0".equals(tag)) {
            return new CsItemFullHourViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_item_full_hour_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CSITEMGAMETESTLISTLAYOUT: {
          if ("layout/cs_item_game_test_list_layout_0".equals(tag)) {
            return new CsItemGameTestListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_item_game_test_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CSITEMGAMETESTPINGLAYOUT: {
          if ("layout/cs_item_game_test_ping_layout_0".equals(tag)) {
            return new CsItemGameTestPingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_item_game_test_ping_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CSITEMGAMETESTREPORTLAYOUT: {
          if ("layout/cs_item_game_test_report_layout_0".equals(tag)) {
            return new CsItemGameTestReportLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_item_game_test_report_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CSITEMHOMEPAGEFUNLAYOUT: {
          if ("layout/cs_item_homepage_fun_layout_0".equals(tag)) {
            return new CsItemHomepageFunLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_item_homepage_fun_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CSITEMOPTIMIZEFUNLAYOUT: {
          if ("layout/cs_item_optimize_fun_layout_0".equals(tag)) {
            return new CsItemOptimizeFunLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_item_optimize_fun_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CSLAYOUTCHOOSELOCATION: {
          if ("layout/cs_layout_choose_location_0".equals(tag)) {
            return new CsLayoutChooseLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_layout_choose_location is invalid. Received: " + tag);
        }
        case  LAYOUT_CSLAYOUTTHREEDAYSVIEW: {
          if ("layout/cs_layout_three_days_view_0".equals(tag)) {
            return new CsLayoutThreeDaysViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_layout_three_days_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CSLBESECACTIVITYAWARDLAYOUT: {
          if ("layout/cs_lbesec_activity_award_layout_0".equals(tag)) {
            return new CsLbesecActivityAwardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_lbesec_activity_award_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CSLBESECLAYOUTTOTAST: {
          if ("layout/cs_lbesec_layout_totast_0".equals(tag)) {
            return new CsLbesecLayoutTotastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_lbesec_layout_totast is invalid. Received: " + tag);
        }
        case  LAYOUT_CSVIDEOCLEANITEMLAYOUT: {
          if ("layout/cs_video_clean_item_layout_0".equals(tag)) {
            return new CsVideoCleanItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_video_clean_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CSVIEWFORECASTLUNARCALENDARLAYOUT: {
          if ("layout/cs_view_forecast_lunar_calendar_layout_0".equals(tag)) {
            return new CsViewForecastLunarCalendarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_view_forecast_lunar_calendar_layout is invalid. Received: " + tag);
        }
        // Case for local number 60, the highest one. Cases for numbers 1 through 60 all appear
        // above, which is why no listed layout can reach the final return null.
        case  LAYOUT_CSVIEWNETWORKSTATELAYOUT: {
          if ("layout/cs_view_network_state_layout_0".equals(tag)) {
            return new CsViewNetworkStateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_view_network_state_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for a layoutId not put into
    // INTERNAL_LAYOUT_ID_LOOKUP. Every listed layout has already returned or thrown inside the
    // switch.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. It uses the same table and the
   * same null-tag rule as the single-view form, but it has no cases that build a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is read, which guarantees that views[0]
    // exists when it is read below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view form: an unlisted layoutId gives 0 and skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; the remaining views are not looked at.
      final Object tag = views[0].getTag();
      // Throws with the same message as the single-view form, so a listed layout with an untagged
      // first view fails the same way in both overloads.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here is built from several views, so every input that gets past the checks ends
    // with null. Callers receive null both for unknown layouts and for listed ones passed in this
    // form.
    return null;
  }

  /**
   * Reverse lookup: given a tag string, returns the layoutId it stands for. It gives 0 when the
   * tag is null or not known, matching the 0 that the forward table uses for "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0 without touching the map, giving the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives an Integer or null. For "layout/cs_fm_news_0" it returns
    // R.layout.cs_fm_news, while "layout/cs_fm_news_1" is not a key and gives null.
    Integer tmpVal = LayoutIdLookup.INSTANCE.get(tag);
    // The null case is turned into 0 before unboxing; returning tmpVal straight into an int would
    // throw NullPointerException for every unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric id into its name via InnerBrLookup. Only id 0 is known, and it maps to "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so every localId other than 0 gives null
    // here rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on. The list always holds exactly one element, created
   * fresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one; an unqualified name here would refer to this class
    // instead. A new instance is made on every call.
    result.add(new com.meet.module_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. As a nested class, it is initialized on the first read of
   * sKeys, so its static block runs at the first convertBrIdToString call rather than when the
   * outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * A capacity of 1 matches the single entry put in below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all"; this is the only key, so convertBrIdToString knows no other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the exact tag strings that
   * getDataBinder compares against. Like InnerBrLookup, it is initialized on first use of
   * INSTANCE, at the first getLayoutId call with a non-null tag.
   */
  public static class LayoutIdLookup {
    /**
     * Starts with capacity 60, one slot per layout; the table is filled only by the static block
     * below.
     */
    public static final HashMap<String, Integer> INSTANCE = new HashMap<String, Integer>(60);

    static {
      // Each key is the same literal the matching switch case compares against, and each value is
      // the layoutId that leads to that case. For any tag listed here, getDataBinder called with
      // getLayoutId(tag) therefore accepts that tag.
      INSTANCE.put("layout/cs_activity_ad_setup_0", R.layout.cs_activity_ad_setup);
      INSTANCE.put("layout/cs_activity_add_weather_0", R.layout.cs_activity_add_weather);
      INSTANCE.put("layout/cs_activity_anti_virus_0", R.layout.cs_activity_anti_virus);
      INSTANCE.put("layout/cs_activity_app_exit_ad_0", R.layout.cs_activity_app_exit_ad);
      INSTANCE.put("layout/cs_activity_ash_removal_0", R.layout.cs_activity_ash_removal);
      INSTANCE.put("layout/cs_activity_battery_optimization_0", R.layout.cs_activity_battery_optimization);
      INSTANCE.put("layout/cs_activity_battery_optimizing_0", R.layout.cs_activity_battery_optimizing);
      INSTANCE.put("layout/cs_activity_choose_city_0", R.layout.cs_activity_choose_city);
      INSTANCE.put("layout/cs_activity_cluster_0", R.layout.cs_activity_cluster);
      INSTANCE.put("layout/cs_activity_feedback_0", R.layout.cs_activity_feedback);
      INSTANCE.put("layout/cs_activity_game_test_layout_0", R.layout.cs_activity_game_test_layout);
      INSTANCE.put("layout/cs_activity_permissions_settings_0", R.layout.cs_activity_permissions_settings);
      INSTANCE.put("layout/cs_activity_phone_lighten_layout_0", R.layout.cs_activity_phone_lighten_layout);
      INSTANCE.put("layout/cs_activity_search_city_0", R.layout.cs_activity_search_city);
      INSTANCE.put("layout/cs_activity_settings_0", R.layout.cs_activity_settings);
      INSTANCE.put("layout/cs_activity_single_select_city_0", R.layout.cs_activity_single_select_city);
      INSTANCE.put("layout/cs_adapter_add_city_edit_item_0", R.layout.cs_adapter_add_city_edit_item);
      INSTANCE.put("layout/cs_adapter_add_city_preview_item_0", R.layout.cs_adapter_add_city_preview_item);
      INSTANCE.put("layout/cs_adapter_choose_item_0", R.layout.cs_adapter_choose_item);
      INSTANCE.put("layout/cs_adapter_search_city_item_0", R.layout.cs_adapter_search_city_item);
      INSTANCE.put("layout/cs_app_dialog_progress_0", R.layout.cs_app_dialog_progress);
      INSTANCE.put("layout/cs_app_dialog_wifi_disconnected_0", R.layout.cs_app_dialog_wifi_disconnected);
      INSTANCE.put("layout/cs_clean_expand_item_layout_0", R.layout.cs_clean_expand_item_layout);
      INSTANCE.put("layout/cs_clean_item_layout_0", R.layout.cs_clean_item_layout);
      INSTANCE.put("layout/cs_dialog_add_city_0", R.layout.cs_dialog_add_city);
      INSTANCE.put("layout/cs_dialog_improve_speed_0", R.layout.cs_dialog_improve_speed);
      INSTANCE.put("layout/cs_dialog_life_suggestion_0", R.layout.cs_dialog_life_suggestion);
      INSTANCE.put("layout/cs_dialog_open_gps_0", R.layout.cs_dialog_open_gps);
      INSTANCE.put("layout/cs_dialog_policy_guide_agree_0", R.layout.cs_dialog_policy_guide_agree);
      INSTANCE.put("layout/cs_dialog_single_permission_0", R.layout.cs_dialog_single_permission);
      INSTANCE.put("layout/cs_fm_news_0", R.layout.cs_fm_news);
      INSTANCE.put("layout/cs_fragment_add_weather_0", R.layout.cs_fragment_add_weather);
      INSTANCE.put("layout/cs_fragment_choose_city_0", R.layout.cs_fragment_choose_city);
      INSTANCE.put("layout/cs_fragment_clean_display_0", R.layout.cs_fragment_clean_display);
      INSTANCE.put("layout/cs_fragment_cluster_0", R.layout.cs_fragment_cluster);
      INSTANCE.put("layout/cs_fragment_game_test_list_0", R.layout.cs_fragment_game_test_list);
      INSTANCE.put("layout/cs_fragment_game_test_ping_0", R.layout.cs_fragment_game_test_ping);
      INSTANCE.put("layout/cs_fragment_game_test_report_0", R.layout.cs_fragment_game_test_report);
      INSTANCE.put("layout/cs_fragment_new_clean_up_0", R.layout.cs_fragment_new_clean_up);
      INSTANCE.put("layout/cs_fragment_one_key_boost_complete_0", R.layout.cs_fragment_one_key_boost_complete);
      INSTANCE.put("layout/cs_fragment_phone_detect_result_0", R.layout.cs_fragment_phone_detect_result);
      INSTANCE.put("layout/cs_fragment_recommend_choose_0", R.layout.cs_fragment_recommend_choose);
      INSTANCE.put("layout/cs_fragment_setting_0", R.layout.cs_fragment_setting);
      INSTANCE.put("layout/cs_fragment_virus_root_0", R.layout.cs_fragment_virus_root);
      INSTANCE.put("layout/cs_full_hours_view_0", R.layout.cs_full_hours_view);
      INSTANCE.put("layout/cs_item_exp_life_0", R.layout.cs_item_exp_life);
      INSTANCE.put("layout/cs_item_fm_clean_layout_0", R.layout.cs_item_fm_clean_layout);
      INSTANCE.put("layout/cs_item_full_hour_view_0", R.layout.cs_item_full_hour_view);
      INSTANCE.put("layout/cs_item_game_test_list_layout_0", R.layout.cs_item_game_test_list_layout);
      INSTANCE.put("layout/cs_item_game_test_ping_layout_0", R.layout.cs_item_game_test_ping_layout);
      INSTANCE.put("layout/cs_item_game_test_report_layout_0", R.layout.cs_item_game_test_report_layout);
      INSTANCE.put("layout/cs_item_homepage_fun_layout_0", R.layout.cs_item_homepage_fun_layout);
      INSTANCE.put("layout/cs_item_optimize_fun_layout_0", R.layout.cs_item_optimize_fun_layout);
      INSTANCE.put("layout/cs_layout_choose_location_0", R.layout.cs_layout_choose_location);
      INSTANCE.put("layout/cs_layout_three_days_view_0", R.layout.cs_layout_three_days_view);
      INSTANCE.put("layout/cs_lbesec_activity_award_layout_0", R.layout.cs_lbesec_activity_award_layout);
      INSTANCE.put("layout/cs_lbesec_layout_totast_0", R.layout.cs_lbesec_layout_totast);
      INSTANCE.put("layout/cs_video_clean_item_layout_0", R.layout.cs_video_clean_item_layout);
      INSTANCE.put("layout/cs_view_forecast_lunar_calendar_layout_0", R.layout.cs_view_forecast_lunar_calendar_layout);
      // Last of the sixty entries. A layout added to getDataBinder without an entry here still
      // binds, but getLayoutId returns 0 for its tag.
      INSTANCE.put("layout/cs_view_network_state_layout_0", R.layout.cs_view_network_state_layout);
    }
  }
}
