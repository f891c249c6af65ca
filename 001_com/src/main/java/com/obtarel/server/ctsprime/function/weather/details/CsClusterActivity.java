/*
 * Runs a weather detail screen for one location: a three-day selector, current conditions, an
 * hourly strip, a calendar card, a suggestion list and two native ad slots. setup() builds the
 * views, registers the observers, binds the listeners and starts the ads. loadData() checks the
 * network, asks the view model to refresh and, when no city is saved, asks it for a location. A
 * location value triggers a background fetch, and each weather response feeds the three-day view.
 * When that view reports a selected day, updateDayWeather() fills every card and keeps the day in
 * dayWeather, which handleSuggestion() reads later.
 */
package com.obtarel.server.ctsprime.function.weather.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.NetworkUtils;
import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.weather.ads.AdNativeLifeLoader;
import com.obtarel.server.ctsprime.function.weather.bean.HomeTitleLocationBean;
import com.obtarel.server.ctsprime.function.weather.city.CsSelectCityActivity;
import com.obtarel.server.ctsprime.function.weather.details.view.ThreeDaysView;
import com.obtarel.server.ctsprime.function.weather.util.BackgroundExecutor;
import com.obtarel.server.ctsprime.function.weather.util.WeatherFormatUtil;
import com.obtarel.server.ctsprime.function.weather.util.WeatherIconUtil;
import com.obtarel.server.ctsprime.function.weather.util.WeatherUtil;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.uniads.UniAds;
import com.meet.module_base.BaseApp;

import databinding.ActivityCsClusterBinding;

import app.ads.wrapper.AdLifecycleListener;
import app.ads.wrapper.ScreenInsetUtil;
import app.mvp.BaseViewModelActivity;
import app.mvp.BaseWeatherViewModel.LoadState;
import app.mvp.BaseWeatherViewModel.LocationInfo;
import app.viewmodel.WeatherViewModel;

import adcore.AdContent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import detail.DayForecastAdapter;
import detail.SuggestionAdapter;
import detail.WeatherDetailItem;

import nano.Weather.DayWeather;
import nano.Weather.DetailWeatherInfoResponse;
import nano.Weather.LMLiveCalendarEntity;
import nano.Weather.LMLiveSuggestionEntity;
import nano.Weather.LMWeatherRealTimeEntity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * The binding and viewModel fields used throughout come from the generic base class and are typed
 * by the two parameters given here.
 */
public class CsClusterActivity extends BaseViewModelActivity<WeatherViewModel, ActivityCsClusterBinding> {

    /**
     * Shows the real-time rows that updateRealTimeDetails builds; created in initViews, so
     * anything that sets items must run after it.
     */
    public DayForecastAdapter dayAdapter = null;
    public SuggestionAdapter suggestionAdapter = null;
    /**
     * Created lazily on the first updateTimeText call and then reused.
     */
    public DateFormat timeFormat = null;
    /**
     * The last day passed to updateDayWeather, including null; handleSuggestion reads it and
     * returns early while it or its real-time part is null.
     */
    public DayWeather dayWeather = null;
    /**
     * Both loaders stay null until initAdLoaders runs, which is why refreshAds checks each one for
     * null.
     */
    public AdNativeLifeLoader adLoader = null;
    public AdNativeLifeLoader secondAdLoader = null;
    /**
     * Filled only when the launching intent carries a "from_date" extra; otherwise it stays null.
     */
    public String fromDate = null;

    /**
     * CLEAR_TOP makes an existing instance in the task come forward with the activities above it
     * removed. No new-task flag is added, so the context is expected to be an Activity.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, CsClusterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cs_cluster;
    }

    /**
     * Clears the container before adding, so it holds at most one ad view and a reload replaces
     * the old ad.
     */
    public final void setAdContainerView(View adView) {
        binding.adContainer.removeAllViews();
        binding.adContainer.setVisibility(View.VISIBLE);
        binding.adContainer.addView(adView);
    }

    @NonNull
    @Override
    public Class<WeatherViewModel> getViewModelClass() {
        return WeatherViewModel.class;
    }

    /**
     * Each observer is tied to this activity's lifecycle, so callbacks stop once it is destroyed.
     * loadData() runs only after all four are registered, so the values its refresh produces have
     * somewhere to go.
     */
    public final void observeViewModel() {
        viewModel.getLocationInfoLiveData().observe(this, new Observer<LocationInfo>() {
            @Override
            public void onChanged(LocationInfo locationInfo) {
                requestLocationWeather(locationInfo);
            }
        });
        // Any load-state value switches the state view to its error display; the value's contents
        // are not inspected.
        viewModel.getLoadStateLiveData().observe(this, new Observer<LoadState>() {
            @Override
            public void onChanged(LoadState state) {
                binding.stateView.showError();
            }
        });
        viewModel.getLocationData().observe(this, new Observer<HomeTitleLocationBean>() {
            @Override
            public void onChanged(HomeTitleLocationBean homeTitleLocationBean) {
                updateTitleLocation(homeTitleLocationBean);
            }
        });
        viewModel.getWeatherData().observe(this, new Observer<DetailWeatherInfoResponse>() {
            @Override
            public void onChanged(DetailWeatherInfoResponse response) {
                // Ends the pull-to-refresh animation on both the null and the success path, so the
                // spinner never stays on after a response.
                binding.refreshLayout.finishRefresh();
                if (response == null) {
                    binding.stateView.showError();
                } else {
                    updateThreeDays(response);
                    updateTimeText();
                    binding.stateView.setVisibility(View.GONE);
                }
            }
        });
        loadData();
    }

    /**
     * Wires user input. The views touched here must already exist, which setup guarantees by
     * calling initViews first.
     */
    public final void bindListeners() {
        binding.threeDaysView.setSelectChange(new ThreeDaysView.OnDaySelectListener() {
            @Override
            public void onDaySelected(DayWeather day) {
                updateDayWeather(day);
            }
        });
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.actionButton.setOnClickListener(CsClusterActivity::onEmptyClick);
        // Pull-to-refresh reloads both ad slots and refreshes the view model without the network
        // check that loadData performs.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(@NonNull RefreshLayout layout) {
                refreshAds();
                viewModel.refresh();
            }
        });
        // The state view's reload button runs the full loadData path, including its network check
        // and the location request.
        binding.stateView.setReloadButListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        binding.suggestionList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Opens the city picker and finishes this screen, so leaving the picker does not return to
        // this instance.
        binding.selectCityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CsClusterActivity.this, CsSelectCityActivity.class));
                finish();
            }
        });
    }

    /**
     * Sets up static view state. Disabling nested scrolling lets both lists scroll with the outer
     * scroll view rather than on their own.
     */
    public final void initViews() {
        SystemInfo.fitStatusBar(binding.statusBar, true);

        // Guards against a missing intent or a missing extra, so fromDate stays null instead of
        // being overwritten.
        if (getIntent() != null && getIntent().hasExtra("from_date")) {
            fromDate = getIntent().getStringExtra("from_date");
        }

        ((ImageView) binding.titleBar.findViewById(R.id.back_iv)).setColorFilter(Color.WHITE);
        ((ImageView) binding.titleBar.findViewById(R.id.directory_iv)).setColorFilter(Color.WHITE);
        ((TextView) binding.titleBar.findViewById(R.id.title_tv)).setTextColor(Color.WHITE);
        ((TextView) binding.titleBar.findViewById(R.id.title_tv_sec)).setTextColor(Color.WHITE);

        dayAdapter = new DayForecastAdapter();
        binding.detailList.setAdapter(dayAdapter);
        binding.detailList.setNestedScrollingEnabled(false);

        suggestionAdapter = new SuggestionAdapter();
        suggestionAdapter.setOnSuggestionClickListener(suggestion -> onSuggestionClicked(suggestion));
        binding.suggestionList.setAdapter(suggestionAdapter);
        binding.suggestionList.setNestedScrollingEnabled(false);
        binding.hourlyView.setLogLocation("weather_details");
    }

    private void onSuggestionClicked(LMLiveSuggestionEntity suggestion) {
        handleSuggestion(suggestion);
    }

    /**
     * Order matters here. initViews creates the adapters and state views that observeViewModel's
     * immediate loadData call and later callbacks use. The ad loaders are created last.
     */
    @Override
    public void setup() {
        initViews();
        observeViewModel();
        bindListeners();
        initAdLoaders();
        onPostInit();
        binding.calendarView.setTrackLocationValue("TDEvent.VALUE_WEATHER_DETAILS");
    }

    public final void onPostInit() {
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public static void onEmptyClick(View view) {
    }

    /**
     * Shows the city name. Located cities get a trailing marker icon, and other cities get none.
     */
    public final void updateTitleLocation(HomeTitleLocationBean bean) {
        binding.cityName.setText(bean.getCity().name());
        if (bean.getCity().isLocated()) {
            Drawable drawable = AppCompatResources.getDrawable(BaseApp.getAppContext(), R.drawable.icon_weather_detail_position);
            if (drawable != null) {
                // setCompoundDrawablesRelative uses the drawable's current bounds, so the bounds
                // are set to its intrinsic size first. Without this the icon would draw with empty
                // bounds.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            binding.cityName.setCompoundDrawablesRelative(null, null, drawable, null);
        } else {
            binding.cityName.setCompoundDrawablesRelative(null, null, null, null);
        }
    }

    /**
     * Hides the container before removing its children, so no empty frame shows in between.
     */
    public final void hideAdContainer() {
        binding.adContainer.setVisibility(View.GONE);
        binding.adContainer.removeAllViews();
    }

    /**
     * A null response or null days array leaves the three-day view unchanged. Otherwise the array
     * is copied into an ArrayList because setData takes a list.
     */
    public final void updateThreeDays(DetailWeatherInfoResponse response) {
        if (response == null || response.days == null) {
            return;
        }
        ArrayList<DayWeather> list = new ArrayList(Arrays.asList(response.days));
        binding.threeDaysView.setData(list);
    }

    /**
     * Builds the loader for the top ad slot and adds it as a lifecycle observer, so it follows
     * this activity's lifecycle. A loaded view goes into adContainer. Error, failure and close all
     * hide and empty that container. A null holder or null view leaves the container as it is.
     */
    public final AdNativeLifeLoader createAdLoader(String placementId, ViewGroup container) {
        AdNativeLifeLoader adLoader = new AdNativeLifeLoader(placementId, this, new AdLifecycleListener() {
            @Override
            public void onLoaded(@Nullable com.zenralix.uniads.AdHolder<AdContent> result) {
                if (result != null && result.get() != null) {
                    View view = result.get().getView();
                    if (view != null) {
                        setAdContainerView(view);
                    }
                }
            }

            @Override
            public void onError(@Nullable String error) {
                hideAdContainer();
            }

            @Override
            public void onFailed(@Nullable UniAds ad) {
                hideAdContainer();
            }

            @Override
            public void onClosed(@Nullable UniAds ad) {
                hideAdContainer();
            }

            @Override
            public void onDestroy() {
            }
        }, true, ScreenInsetUtil.getSafeAreaInset(8));
        getLifecycle().addObserver(adLoader);
        return adLoader;
    }

    /**
     * Builds the loader for the bottom slot. bottomAdContainer keeps its child at index 0, and
     * index 1 holds the current ad. With the first child plus an old ad there are 2 children:
     * removeViewAt(1) drops the old ad, addView appends the new one, and the count is 2 again.
     */
    public final AdNativeLifeLoader createSecondAdLoader(String placementId) {
        AdNativeLifeLoader adLoader = new AdNativeLifeLoader(placementId, this, new AdLifecycleListener() {
            @Override
            public void onLoaded(@Nullable com.zenralix.uniads.AdHolder<AdContent> result) {
                if (result != null && result.get() != null) {
                    View view = result.get().getView();
                    if (view != null) {
                        if (binding.bottomAdContainer.getChildCount() > 1) {
                            binding.bottomAdContainer.removeViewAt(1);
                        }
                        binding.bottomAdContainer.addView(view);
                        binding.bottomAdLabel.setVisibility(View.VISIBLE);
                        binding.bottomAdContainer.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(@Nullable String error) {
                // The container is hidden in every case, but the label is hidden only when an ad
                // child was actually present and removed.
                binding.bottomAdContainer.setVisibility(View.GONE);
                if (binding.bottomAdContainer.getChildCount() > 1) {
                    binding.bottomAdContainer.removeViewAt(1);
                    binding.bottomAdLabel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(@Nullable UniAds ad) {
                binding.bottomAdContainer.setVisibility(View.GONE);
                if (binding.bottomAdContainer.getChildCount() > 1) {
                    binding.bottomAdContainer.removeViewAt(1);
                    binding.bottomAdLabel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClosed(@Nullable UniAds ad) {
                binding.bottomAdContainer.setVisibility(View.GONE);
                if (binding.bottomAdContainer.getChildCount() > 1) {
                    binding.bottomAdContainer.removeViewAt(1);
                    binding.bottomAdLabel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDestroy() {
            }
        }, true, ScreenInsetUtil.getSafeAreaInset(0));
        getLifecycle().addObserver(adLoader);
        return adLoader;
    }

    /**
     * Skips the update when the activity is no longer alive. It builds three label/value rows and
     * replaces the adapter's items. For example, humidity 65 shows "65%" and pressure 1013 shows
     * "1013hPa".
     */
    public final void updateRealTimeDetails(LMWeatherRealTimeEntity realTime) {
        if (!SystemInfo.isActivityAlive(this)) {
            return;
        }
        List<WeatherDetailItem> items = new ArrayList();
        items.add(new WeatherDetailItem(getResources().getString(R.string.detail_temperature),
                WeatherFormatUtil.formatTemperature(realTime.temperature) + "°"));
        items.add(new WeatherDetailItem(getResources().getString(R.string.detail_humidity),
                realTime.humidity + "%"));
        items.add(new WeatherDetailItem(getResources().getString(R.string.detail_pressure),
                realTime.pressure + "hPa"));
        dayAdapter.setItems(items);
    }

    /**
     * When offline it shows the error state and returns without refreshing or requesting a
     * location. When online it starts the refresh, switches to the loading view and may also
     * request a location.
     */
    @SuppressLint("MissingPermission")
    public final void loadData() {
        if (!NetworkUtils.isConnected()) {
            binding.stateView.showError();
            return;
        }
        viewModel.refresh();
        binding.stateView.showLoading();
        requestWeatherIfNeeded();
    }

    /**
     * Both placements are created and loaded right away. refreshAds later reloads the same two
     * loaders rather than creating new ones.
     */
    public final void initAdLoaders() {
        adLoader = createAdLoader("weather_details_page_native_express", binding.adContainer);
        adLoader.loadAd();
        secondAdLoader = createSecondAdLoader("weather_details_page2_native_express");
        secondAdLoader.loadAd();
    }

    /**
     * Only a title ending in the suffix triggers the replace, but String.replace then removes
     * every occurrence of it in the title. For example, "X指数" becomes "X".
     */
    public final void handleSuggestion(LMLiveSuggestionEntity suggestion) {
        String suggestionTag = suggestion.title;
        if (suggestionTag.endsWith("指数")) {
            suggestionTag = suggestionTag.replace("指数", "");
        }

        if (viewModel.getLocationData().getValue() != null) {
            String title = viewModel.getLocationData().getValue().getCity().name();
        }

        // Returns early until a day with real-time data has been selected through
        // updateDayWeather.
        if (dayWeather == null || dayWeather.realTime == null) {
            return;
        }

        LMWeatherRealTimeEntity realTime = dayWeather.realTime;
        String weatherCondition = realTime.weatherText;
        int minTemp = realTime.minTemp;
        int maxTemp = realTime.maxTemp;
    }

    /**
     * A location is requested only when the saved city list is empty. The result comes back
     * through the location LiveData observer into requestLocationWeather.
     */
    public final void requestWeatherIfNeeded() {
        if (WeatherUtil.INSTANCE.getCityList().isEmpty()) {
            viewModel.requestLocation();
        }
    }

    /**
     * Moves the fetch off the calling thread onto BackgroundExecutor.
     */
    public final void requestLocationWeather(LocationInfo locationInfo) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                requestDetailWeather(locationInfo);
            }
        });
    }

    /**
     * Drives the suspending fetchDetailWeather from Java by passing a Continuation on the empty
     * coroutine context. Its completion result is not examined here, and viewModel.refresh() runs
     * as soon as the call returns.
     */
    private void requestDetailWeather(LocationInfo info) {
        WeatherUtil.INSTANCE.fetchDetailWeather(
                info.getLatitude(), info.getLongitude(), info.getCityId(),
                new Continuation<Unit>() {
                    @NonNull
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resumeWith(@NonNull Object result) {
                    }
                });
        viewModel.refresh();
    }

    /**
     * Returns before storing anything once the activity is no longer alive. A null day is still
     * stored before the null return, so handleSuggestion sees the cleared selection.
     */
    public final void updateDayWeather(DayWeather day) {
        if (!SystemInfo.isActivityAlive(this)) {
            return;
        }
        dayWeather = day;
        if (day == null) {
            return;
        }

        if (day.realTime != null) {
            LMWeatherRealTimeEntity realTime = day.realTime;
            // The icon and background are picked from the weather code together with the sunrise,
            // sunset and observation times of that reading.
            WeatherIconUtil.IconInfo iconInfo = WeatherIconUtil.INSTANCE.getIconInfo(
                    realTime.weatherCode, realTime.sunrise, realTime.sunset, realTime.observeTime);

            binding.weatherIcon.setImageResource(iconInfo.getIconRes());

            WeatherIconUtil.BackgroundInfo bgInfo = iconInfo.getBackground();
            binding.weatherBackground.setBackgroundResource(bgInfo.getBackgroundRes());

            // Formats the day's range. For example, minTemp 12 and maxTemp 20 give "12-20°".
            binding.temperatureRange.setText(String.format("%s-%s°", day.realTime.minTemp, day.realTime.maxTemp));
            binding.weatherCondition.setText(day.realTime.weatherText);
            binding.airQuality.setText(String.format("空气%s", day.realTime.airQuality));
            binding.aqiValue.setText(String.format("%s", day.realTime.aqi));

            // When no air-quality text maps to this AQI, the level label is cleared instead of
            // keeping the previous day's text.
            WeatherIconUtil.TextInfo airInfo = WeatherIconUtil.getAirInfo(day.realTime.aqi);
            if (airInfo != null) {
                binding.aqiLevel.setText(airInfo.getText());
            } else {
                binding.aqiLevel.setText("");
            }

            binding.summaryText.setText(String.format("%s %s", day.realTime.summaryTitle, day.realTime.summaryValue));
            binding.windDirectionText.setText(WeatherIconUtil.INSTANCE.formatWindDirection(day.realTime.windDirection));
            binding.windSpeedText.setText(WeatherFormatUtil.formatWindSpeed(day.realTime.windSpeed));

            WeatherFormatUtil.saveLocation(day.realTime.latitude, day.realTime.longitude);
            updateRealTimeDetails(day.realTime);
        }

        // The hourly cards change only when both real-time data and an hours array exist. A null
        // hours array leaves whatever the previous day showed, while an empty array hides the
        // strip and its title.
        if (day.realTime != null && day.hours != null) {
            int length = day.hours.length;
            if (length > 0) {
                binding.hourlyView.setVisibility(View.VISIBLE);
                binding.hourlyTitle.setVisibility(View.VISIBLE);
                binding.hourlyView.setHourData(Arrays.asList(day.hours), day.realTime);
            } else {
                binding.hourlyView.setVisibility(View.GONE);
                binding.hourlyTitle.setVisibility(View.GONE);
            }
        }

        // forecasts is read without a null check, so every DayWeather reaching this point must
        // carry a non-null forecasts array.
        int hourLength = day.forecasts.length;

        LMLiveCalendarEntity calendar = day.calendar;
        if (calendar != null) {
            binding.calendarView.setDisplayDataInfo(calendar);
        }

        LMLiveSuggestionEntity[] suggestions = day.suggestions;
        if (suggestions != null && suggestions.length > 0) {
            binding.suggestionList.setVisibility(View.VISIBLE);
            // Copying into a new ArrayList means sortSuggestions reorders the copy and leaves
            // day.suggestions in its received order.
            ArrayList<LMLiveSuggestionEntity> list = new ArrayList<>(Arrays.asList(day.suggestions));
            WeatherIconUtil.INSTANCE.sortSuggestions(list);
            suggestionAdapter.setItems(list);
        } else {
            binding.suggestionList.setVisibility(View.GONE);
        }

        // Jumps back to the top so a newly selected day is shown from its first card.
        binding.scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Each loader is checked separately, so a pull-to-refresh before initAdLoaders has run does
     * nothing for the ads instead of failing.
     */
    public final void refreshAds() {
        if (adLoader != null) {
            adLoader.loadAd();
        }
        if (secondAdLoader != null) {
            secondAdLoader.loadAd();
        }
    }

    /**
     * Called only after a non-null weather response, so the label shows the device time of the
     * last successful load. For example, a load at 14:05 shows "14:05" followed by the suffix.
     */
    public final void updateTimeText() {
        if (timeFormat == null) {
            timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        }
        String time = timeFormat.format(new Date());
        binding.updateTime.setText(String.format("%s 更新", time));
    }
}
