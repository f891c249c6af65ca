/*
 * Caches every view the weather tab updates: the title bar with city and settings controls, the
 * pull-to-refresh container around a scroll view, current weather and wind text, the air-quality
 * block, the hourly strip and the loading state. All fifteen are resolved by id in the root once,
 * in the constructor, and kept in final fields, so a layout change needs a matching edit here. A
 * missing id leaves its field null rather than failing at construction.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.weather.details.view.HourlyWeatherView;
import com.obtarel.server.ctsprime.function.weather.details.view.WeatherStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of weather_home, the weather tab. */
public class WeatherHomeBinding extends ViewDataBinding {

  public final View titleBar;
  public final TextView tvCity;
  public final View ivSetting;
  public final SmartRefreshLayout refreshLayout;
  public final ScrollView scrollView;
  public final ImageView ivWeatherIcon;
  public final TextView tvWeather;
  public final TextView tvWindSpeed;
  public final ImageView ivAirIcon;
  public final TextView tvAirTitle;
  public final TextView tvAirDetail;
  public final ProgressBar progressAir;
  public final TextView tvPercent;
  public final HourlyWeatherView hourWeatherView;
  public final WeatherStateView loadingView;

  public WeatherHomeBinding(DataBindingComponent component, View root) {
    super(component, root);
    titleBar = root.findViewById(R.id.titleBar);
    tvCity = root.findViewById(R.id.tvCity);
    ivSetting = root.findViewById(R.id.ivSetting);
    // The result is cast to SmartRefreshLayout on assignment, so the view under this id must be
    // that class or a subclass.
    refreshLayout = root.findViewById(R.id.refreshLayout);
    scrollView = root.findViewById(R.id.scrollView);
    ivWeatherIcon = root.findViewById(R.id.ivWeatherIcon);
    tvWeather = root.findViewById(R.id.tvWeather);
    tvWindSpeed = root.findViewById(R.id.tvWindSpeed);
    ivAirIcon = root.findViewById(R.id.ivAirIcon);
    tvAirTitle = root.findViewById(R.id.tvAirTitle);
    tvAirDetail = root.findViewById(R.id.tvAirDetail);
    progressAir = root.findViewById(R.id.progressAir);
    tvPercent = root.findViewById(R.id.tvPercent);
    // hourWeatherView and loadingView are the app's own view classes, cast the same way, so their
    // ids must name views of exactly these types.
    hourWeatherView = root.findViewById(R.id.hourWeatherView);
    loadingView = root.findViewById(R.id.loadingView);
  }
}
