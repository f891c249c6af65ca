/*
 * Holds direct references to the views of the weather details layout, each looked up once by id
 * when the binding is built from its root. The fields cover the title bar controls, the refresh
 * and scroll containers, current conditions and air quality, wind, the three-day, hourly and
 * calendar views, two lists, two ad areas and a state view. Every field is final and set in the
 * constructor, so the binding stays tied to this one root view.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.weather.details.view.ForecastLunarCalendarView;
import com.obtarel.server.ctsprime.function.weather.details.view.HourlyWeatherView;
import com.obtarel.server.ctsprime.function.weather.details.view.ThreeDaysView;
import com.obtarel.server.ctsprime.function.weather.details.view.WeatherStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of activity_cs_cluster, the weather details. */
public class ActivityCsClusterBinding extends ViewDataBinding {

  public final View weatherBackground;
  public final View statusBar;
  public final View titleBar;
  public final View backButton;
  public final TextView cityName;
  public final View actionButton;
  public final View selectCityButton;
  /**
   * SmartRefreshLayout from the scwang library is the pull-to-refresh container of this screen.
   */
  public final SmartRefreshLayout refreshLayout;
  public final ScrollView scrollView;
  /**
   * It is typed as ViewGroup so callers can add child views to it.
   */
  public final ViewGroup adContainer;
  public final ImageView weatherIcon;
  public final TextView temperatureRange;
  public final TextView weatherCondition;
  public final TextView updateTime;
  public final TextView airQuality;
  public final TextView aqiValue;
  public final TextView aqiLevel;
  public final TextView summaryText;
  public final TextView windDirectionText;
  public final TextView windSpeedText;
  public final ThreeDaysView threeDaysView;
  /**
   * Neither RecyclerView gets an adapter or layout manager here; callers must set both before any
   * rows appear.
   */
  public final RecyclerView detailList;
  public final View hourlyTitle;
  public final HourlyWeatherView hourlyView;
  public final ForecastLunarCalendarView calendarView;
  public final RecyclerView suggestionList;
  public final ViewGroup bottomAdContainer;
  public final View bottomAdLabel;
  public final WeatherStateView stateView;

  public ActivityCsClusterBinding(DataBindingComponent component, View root) {
    // The base ViewDataBinding keeps the component and root; the lookups below depend only on
    // root.
    super(component, root);
    // findViewById returns null for an id that isn't in the inflated layout, so a layout variant
    // without one of these views leaves that field null.
    weatherBackground = root.findViewById(R.id.weatherBackground);
    statusBar = root.findViewById(R.id.statusBar);
    titleBar = root.findViewById(R.id.titleBar);
    backButton = root.findViewById(R.id.backButton);
    cityName = root.findViewById(R.id.cityName);
    actionButton = root.findViewById(R.id.actionButton);
    selectCityButton = root.findViewById(R.id.selectCityButton);
    // The generic findViewById casts to the field's type on assignment, so a view of another class
    // under this id throws ClassCastException here.
    refreshLayout = root.findViewById(R.id.refreshLayout);
    scrollView = root.findViewById(R.id.scrollView);
    adContainer = root.findViewById(R.id.adContainer);
    weatherIcon = root.findViewById(R.id.weatherIcon);
    temperatureRange = root.findViewById(R.id.temperatureRange);
    weatherCondition = root.findViewById(R.id.weatherCondition);
    updateTime = root.findViewById(R.id.updateTime);
    airQuality = root.findViewById(R.id.airQuality);
    aqiValue = root.findViewById(R.id.aqiValue);
    aqiLevel = root.findViewById(R.id.aqiLevel);
    summaryText = root.findViewById(R.id.summaryText);
    windDirectionText = root.findViewById(R.id.windDirectionText);
    windSpeedText = root.findViewById(R.id.windSpeedText);
    threeDaysView = root.findViewById(R.id.threeDaysView);
    detailList = root.findViewById(R.id.detailList);
    hourlyTitle = root.findViewById(R.id.hourlyTitle);
    hourlyView = root.findViewById(R.id.hourlyView);
    calendarView = root.findViewById(R.id.calendarView);
    suggestionList = root.findViewById(R.id.suggestionList);
    bottomAdContainer = root.findViewById(R.id.bottomAdContainer);
    bottomAdLabel = root.findViewById(R.id.bottomAdLabel);
    stateView = root.findViewById(R.id.stateView);
  }
}
