/*
 * Drives a weather home screen that shows the chosen city, today's conditions, an air indicator
 * and an hourly strip, all painted from LiveData exposed by the view model. At startup and on each
 * resume, a task on a background thread checks whether the stored city list is empty. It then hops
 * back to the UI thread to ask for location permission, refresh the location, or reload data.
 * Location updates feed a background weather query followed by a view model refresh, and the
 * weather observer then draws the first day or shows the error state. Code 16 pairs the runtime
 * permission request with its result, and 17 pairs city picker launches with theirs; both results
 * route back into the same loading paths.
 */
package app.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.blankj.utilcode.util.NetworkUtils;
import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.settings.CsSettingsActivity;
import com.obtarel.server.ctsprime.function.weather.bean.HomeTitleLocationBean;
import com.obtarel.server.ctsprime.function.weather.city.CsSingleSelectCityActivity;
import com.obtarel.server.ctsprime.function.weather.util.BackgroundExecutor;
import com.obtarel.server.ctsprime.function.weather.util.WeatherIconUtil;
import com.obtarel.server.ctsprime.function.weather.util.WeatherUtil;
import com.obtarel.server.ctsprime.util.AuthorityManager;
import com.obtarel.server.ctsprime.util.LocationPermissionUtil;
import com.zenralix.matrix.SystemInfo;
import com.meet.module_base.BaseApp;

import analytics.EventTracker;

import app.mvp.BaseBindingFragment;
import app.mvp.BaseWeatherViewModel;

import databinding.WeatherHomeBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import nano.Weather.DayWeather;
import nano.Weather.DetailWeatherInfoResponse;
import nano.Weather.LMWeatherRealTimeEntity;

import locate.LocationRequester;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;


/**
 * 天气Fragment
 */
public class WeatherFragment extends BaseBindingFragment<WeatherViewModel, WeatherHomeBinding> {
    /**
     * Stays null until updateTime first runs, then is reused on every later call.
     */
    public DateFormat timeFormat = null;

    @Override
    public int getLayoutId() {
        return R.layout.weather_home;
    }

    @NonNull
    @Override
    public Class<WeatherViewModel> getViewModelClass() {
        return WeatherViewModel.class;
    }

    /**
     * Listeners are attached before any user interaction. When location permission is missing, the
     * weather label becomes a prompt, and the tvWeather click handler turns a tap on it into a
     * permission request while existWeather is still false.
     */
    @Override
    public void initViews() {
        setTitleViewTextColor();
        observeWeatherLiveData();

        initListeners();
        if (!LocationPermissionUtil.PermissionChecker.hasPermission(getContext())) {
            binding.tvWeather.setText("点击授予定位权限后查看");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 is the code used for every city picker launch, both from the city label and from the
        // onGranted callbacks. A cancelled pick, or any result other than RESULT_OK, leaves the
        // screen unchanged.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            loadWeatherData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 16 is the code passed to requestPermissions inside requestPermission. The decision
        // relies on AuthorityManager rather than reading grantResults.
        if (requestCode == 16 && AuthorityManager.isGranted()) {
            loadWeatherAsync();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so data is re-checked after returning from
        // settings, the city picker or the system permission dialog.
        refreshOnResume();
    }

    /**
     * 设置TitleBar颜色
     */
    public final void setTitleViewTextColor() {
        ((ImageView) binding.titleBar.findViewById(R.id.weather_location_iv_location)).setColorFilter(Color.WHITE);
        ((ImageView) binding.titleBar.findViewById(R.id.weather_location_iv_arrow)).setColorFilter(Color.WHITE);
        ((TextView) binding.titleBar.findViewById(R.id.weather_location_tv_city)).setTextColor(Color.WHITE);
        ((TextView) binding.titleBar.findViewById(R.id.weather_location_tv_continue_location)).setTextColor(Color.WHITE);
        binding.hourWeatherView.setLogLocation("weather_details");
    }

    /**
     * The city list check is posted off the main thread. Observers use this fragment as lifecycle
     * owner, so they deliver only while it is started and are removed when it is destroyed.
     */
    public final void observeWeatherLiveData() {
        BackgroundExecutor.post(this::ensureWeatherLoaded);

        viewModel.getLocationData().observe(this, this::showTitleLocation);
        viewModel.getWeatherData().observe(this, detailWeatherInfo -> {
            // The pull-to-refresh spinner is stopped on every emission, success or failure, so it
            // cannot stay spinning after a failed load.
            binding.refreshLayout.finishRefresh(); //结束刷新
            // A null value counts as a failed load, and the error state's reload button goes
            // through loadWeatherData.
            if (detailWeatherInfo == null) {
                binding.loadingView.showError();//加载失败，点击重新加载
            } else {
                showFirstDay(detailWeatherInfo);
                updateTime();
                binding.loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 按定位信息查询天气
     */
    private void requestWeather(BaseWeatherViewModel.LocationInfo info) {
        // The continuation passed here ignores its resume call, so nothing in
        // this method reacts to the query's result. The screen changes only through the refresh()
        // call below and the LiveData observed in observeWeatherLiveData.
        WeatherUtil.INSTANCE.queryWeather(info.getLatitude(),
                info.getLongitude(), info.getCityCode(), new Continuation<Unit>() {

                    @NonNull
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resumeWith(@NonNull Object result) {

                    }
                });

        // Runs on the same background thread right after queryWeather returns, so the view model
        // refresh follows the query.
        viewModel.refresh();
    }

    /**
     * 城市列表为空时加载数据
     */
    private void ensureWeatherLoaded() {
        // Executes on the background thread. Only an empty city list leads to observeData, so with
        // saved cities the location observers there are never registered.
        if (WeatherUtil.INSTANCE.getCityList().isEmpty()) {
            BackgroundExecutor.runOnUi(this::observeData);
        }
    }

    /**
     * 权限
     */
    public LocationRequester permissionHelper = null;
    /**
     * 天气情况
     */
    public boolean existWeather = false;

    /**
     * 初始化监听器
     */
    public final void initListeners() {
        // Pull-to-refresh only asks the view model to refresh; unlike the reload button, it checks
        // neither the network nor the location.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.refresh();
            }
        });
        binding.loadingView.setReloadButListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWeatherData();
            }
        });

        binding.tvCity.setOnClickListener(v -> {
            // The picked city comes back through onActivityResult under code 17.
            startActivityForResult(new Intent(getContext(), CsSingleSelectCityActivity.class), 17);
        });
        binding.tvWeather.setOnClickListener(v -> {
            // Once showDayWeather has shown real-time data, taps here do nothing. Before that, a
            // tap either starts a location refresh behind the loading view or begins the
            // permission flow.
            if (!existWeather) {
                //没有天气数据的情况下
                //查询是否有定位权限
                if (LocationPermissionUtil.PermissionChecker.hasPermission(getContext())) {
                    //有权限
                    binding.loadingView.showLoading();
                    viewModel.refreshLocation();
                } else {
                    //无权限
                    requestLocation();
                }
            }
        });
        binding.ivSetting.setOnClickListener(view -> {
            EventTracker.with(getActivity())
                    .log("event_setting_click");

            CsSettingsActivity.start(getActivity(),"home");
        });
    }

    /**
     * 显示标题信息
     */
    public final void showTitleLocation(HomeTitleLocationBean homeTitleLocationBean) {
        binding.tvCity.setText(homeTitleLocationBean.getCity().name());
        // setCompoundDrawablesRelative draws with the drawable's own bounds, hence bounds set to
        // its intrinsic size. The icon sits at the end side. Non-located cities clear all four
        // drawables, so an icon from a previously located city does not linger.
        if (homeTitleLocationBean.getCity().isLocated()) {
            Drawable drawable = AppCompatResources.getDrawable(BaseApp.getInstance(), R.drawable.weather_zw_dingwei_icon);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            binding.tvCity.setCompoundDrawablesRelative(null, null, drawable, null);
        } else {
            binding.tvCity.setCompoundDrawablesRelative(null, null, null, null);
        }
    }


    /**
     * 第一条Weather(当天的天气)
     */
    public final void showFirstDay(DetailWeatherInfoResponse detailWeatherInfo) {
        if (detailWeatherInfo == null || detailWeatherInfo.days == null) {
            return;
        }
        // Only index 0 is shown; for example, seven days displays days[0]. An empty array leaves
        // the previous content on screen.
        ArrayList<DayWeather> days = new ArrayList<>(Arrays.asList(detailWeatherInfo.days));
        if (days.size() > 0) {
            showDayWeather(days.get(0));
        }
    }

    /**
     * 加载天气数据
     */
    @SuppressLint("MissingPermission")
    public final void loadWeatherData() {
        // When offline, only the error state is shown and the view model is untouched. When
        // online, weather is refreshed, and loadWeatherAsync also refreshes the location if the
        // city list is empty.
        if (!NetworkUtils.isConnected()) {
            //没有网络
            binding.loadingView.showError();
        } else {
            viewModel.refresh();
            loadWeatherAsync();
        }
    }

    /**
     * 请求定位
     */
    public final void requestLocation() {
        // When the platform says a rationale is due, the explanation flow runs first; otherwise
        // the requester starts directly.
        if (LocationPermissionUtil.PermissionChecker.shouldShowRationale(getActivity())) {
            openLocationPermissionFlow();
        } else {
            requestPermission();
        }
    }

    /**
     * 请求定位权限
     */
    public final void requestPermission() {
        // Returns early when the host activity is gone, because LocationRequester is built from
        // getActivity().
        if (!SystemInfo.isActivityAlive(getActivity())) {
            return;
        }
        // Only one helper is kept, and the previous one is dismissed before being replaced so its
        // UI does not stay open.
        if (permissionHelper != null) {
            permissionHelper.dismiss();
        }
        permissionHelper = new LocationRequester(getActivity());
        // The helper hands over the permissions to ask for. The answer arrives in
        // onRequestPermissionsResult under code 16, and markRequested records that the request was
        // made.
        permissionHelper.setPermissionRequester(new Function1<String[], Unit>() {
            @Nullable
            @Override
            public Unit invoke(String[] permissions) {
                permissionHelper.dismiss();
                requestPermissions(permissions, 16);
                LocationPermissionUtil.PermissionChecker.markRequested();
                return null;
            }
        });
        permissionHelper.setOnGranted(new Function0<Unit>() {
            @Nullable
            @Override
            public Unit invoke() {
                startActivityForResult(new Intent(getContext(), CsSingleSelectCityActivity.class), 17);
                return null;
            }
        });
        permissionHelper.start();
    }

    public final void openLocationPermissionFlow() {
        if (!SystemInfo.isActivityAlive(getActivity())) {
            return;
        }
        if (permissionHelper != null) {
            permissionHelper.dismiss();
        }
        permissionHelper = new LocationRequester(getActivity());
        // Granting behaves as in requestPermission, but this flow sets no permission requester.
        // The rationale's callback only dismisses the helper.
        permissionHelper.setOnGranted(new Function0<Unit>() {
            @Nullable
            @Override
            public Unit invoke() {
                startActivityForResult(new Intent(getContext(), CsSingleSelectCityActivity.class), 17);
                return null;
            }
        });
        permissionHelper.showRationale(getActivity(), new Function0<Unit>() {
            @Nullable
            @Override
            public Unit invoke() {
                permissionHelper.dismiss();
                return null;
            }
        });
    }

    public DayWeather dayWeather = null;

    /**
     * 显示每天的天气情况
     */
    public final void showDayWeather(@Nullable DayWeather dayWeather) {
        // When the activity is not alive, nothing runs and the dayWeather field keeps its old
        // value.
        if (!SystemInfo.isActivityAlive(getActivity())) {
            return;
        }
        // Stored even when null, so the field always holds the last day passed in while the
        // activity was alive.
        this.dayWeather = dayWeather;
        if (this.dayWeather == null) {
            return;
        }
        LMWeatherRealTimeEntity realTimeWeather = dayWeather.realTime;
        if (realTimeWeather != null) {
            // The icon depends on the weather code together with sunrise, sunset and observation
            // time.
            WeatherIconUtil.IconInfo iconInfo = WeatherIconUtil.INSTANCE.getIconInfo(realTimeWeather.weatherCode, realTimeWeather.sunrise, realTimeWeather.sunset, realTimeWeather.observeTime);
            // 显示天气
            binding.ivWeatherIcon.setImageResource(iconInfo.getIconRes());
            // For example, weatherText "Cloudy" with minTemp 12 and maxTemp 20 gives "Cloudy
            // 12-20°". Setting existWeather turns off the tap-to-locate handler on this label.
            binding.tvWeather.setText(dayWeather.realTime.weatherText + " " + String.format("%s-%s°", dayWeather.realTime.minTemp, dayWeather.realTime.maxTemp));
            existWeather = true;
            // 显示空气指标
            binding.ivAirIcon.setImageResource(R.drawable.weather_air_icon_kongqi);
            binding.tvAirTitle.setText(dayWeather.realTime.weatherText);
            binding.tvAirDetail.setText(dayWeather.realTime.detailText);
            // With the maximum fixed at 100, percent maps straight onto the bar; for example, 45
            // fills 45% and tvPercent reads "45%".
            binding.progressAir.setMax(100);
            binding.progressAir.setProgress(dayWeather.realTime.percent);

            try {
                binding.tvPercent.setText(String.valueOf(dayWeather.realTime.percent) + "%");
            } catch (Exception e) {
            }
        }
        // The hourly strip changes only when real-time data is also present, since setData takes
        // both. Wind speed comes from the first hour, so 3.4 shows "3.4m/s". An empty array hides
        // the strip, while a null array leaves it as it was.
        if (dayWeather.realTime != null && dayWeather.hours != null) {
            if (dayWeather.hours.length > 0) {
                binding.hourWeatherView.setVisibility(View.VISIBLE);
                binding.hourWeatherView.setData(Arrays.asList(dayWeather.hours), dayWeather.realTime);
                binding.tvWindSpeed.setText(dayWeather.hours[0].windSpeed + "m/s");
            } else {
                binding.hourWeatherView.setVisibility(View.GONE);
            }
        }
        // Each repaint returns the scroll position to the top.
        binding.scrollView.smoothScrollTo(0, 0);
    }

    public final void updateTime() {
        if (timeFormat == null) {
            // The pattern gives a 24-hour clock with minutes, such as 09:05, in the device locale.
            timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        }
        timeFormat.format(new Date());
    }

    /**
     * Has no effect when no location helper has been created yet.
     */
    public void cancelPending() {
        if (permissionHelper != null) {
            permissionHelper.dismiss();
        }
    }

    public final void refreshOnResume() {
        // The city list is read on a background thread, and the chosen UI work is handed back
        // through runOnUi.
        BackgroundExecutor.post(this::loadWeatherOrRefresh);
    }

    private void loadWeatherOrRefresh() {
        // An empty list means no city is known yet, so the permission path decides what happens.
        // With saved cities, weather is reloaded directly.
        if (WeatherUtil.INSTANCE.getCityList().isEmpty()) {
            BackgroundExecutor.runOnUi(this::checkPermissionAndLoad);
        } else {
            BackgroundExecutor.runOnUi(this::loadWeatherData);
        }
    }

    private void checkPermissionAndLoad() {
        // Without permission, this starts the request flow, which may show the rationale first.
        // With permission, loadWeatherData is queued on the UI thread.
        if (!LocationPermissionUtil.PermissionChecker.hasPermission(getContext())) {
            requestLocation();
        } else {
            BackgroundExecutor.runOnUi(this::loadWeatherData);
        }
    }

    public final void loadWeatherAsync() {
        // Unlike refreshOnResume, this acts only when the city list is empty and never prompts for
        // permission.
        BackgroundExecutor.post(this::refreshIfNoData);
    }

    private void refreshIfNoData() {
        if (WeatherUtil.INSTANCE.getCityList().isEmpty()) {
            BackgroundExecutor.runOnUi(this::refreshLocationIfGranted);
        }
    }

    private void refreshLocationIfGranted() {
        // Does nothing when permission is missing, so no loading view is shown in that case.
        if (LocationPermissionUtil.PermissionChecker.hasPermission(getContext())) {
            binding.loadingView.showLoading();
            viewModel.refreshLocation();
        }
    }

    /**
     * 收到定位信息后异步查询天气
     */
    public final void requestWeatherAsync(BaseWeatherViewModel.LocationInfo info) {
        // Moves the query and the refresh that follows it off the UI thread.
        BackgroundExecutor.post(() -> requestWeather(info));
    }

    private void observeData() {
        // With permission, this starts locating at once; the resulting location reaches
        // requestWeatherAsync through the observer below.
        if (LocationPermissionUtil.PermissionChecker.hasPermission(getContext())) {
            binding.loadingView.showLoading();
            viewModel.refreshLocation();
        }

        // Every location emission triggers a new weather query.
        viewModel.getLocationInfoLiveData().observe(this, info -> {
            requestWeatherAsync(info);
        });
        // Any load state emission hides the loading view, whatever value it carries.
        viewModel.getLoadStateLiveData().observe(this, state -> {
            binding.loadingView.setVisibility(View.GONE);
        });
    }
}
