/*
 * Lets the user choose a weather city, either by drilling down the level lists held in the view
 * model's LevelStack or by locating the device. Picking a city switches to it if the adapter
 * already holds it; otherwise it is added on a background thread. Both paths end in
 * finishWithResult with RESULT_OK. The view model's selecting flag stops a second selection once
 * one has begun. Connectivity decides whether the list or the no-network view shows. Location
 * permission is asked for either directly or through a settings tip, and onResume retries locating
 * when the user comes back from settings.
 */
package com.obtarel.server.ctsprime.function.weather.city;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import widget.BaseTipView;

import com.blankj.utilcode.util.NetworkUtils;
import com.obtarel.server.ctsprime.function.weather.bean.HomeTitleLocationBean;
import com.obtarel.server.ctsprime.function.weather.bean.WeatherCityBean;
import com.obtarel.server.ctsprime.function.weather.util.BackgroundExecutor;
import com.obtarel.server.ctsprime.function.weather.util.WeatherUtil;
import com.obtarel.server.ctsprime.util.LocationPermissionUtil;
import com.zenralix.matrix.SystemInfo;

import databinding.ActivitySingleSelectCityBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import locate.LocatingDialog;
import locate.LocationRequester;

import app.mvp.BaseViewModelActivity;
import app.mvp.BaseWeatherViewModel;

public class CsSingleSelectCityActivity extends BaseViewModelActivity<ChooseCityFragmentViewModel, ActivitySingleSelectCityBinding> {

    /**
     * Every item click goes to onCityClicked; the lambda returns null to satisfy the
     * Unit-returning function type.
     */
    public final CityAdapter adapter = new CityAdapter(city -> {
        onCityClicked(city);
        return null;
    });
    /**
     * The locating dialog, made once and reused by requestLocation and locateAgain; it is
     * dismissed when a location or a failure arrives.
     */
    public BaseTipView dialog = null;
    /**
     * The permission tip now showing; each new request dismisses it before making a new one.
     */
    public LocationRequester permissionHelper = null;
    /**
     * Set when the user confirms the settings tip; onResume clears it once locating is possible.
     */
    public boolean waitingSettings = false;
    // One listener for the screen's life: each checkNetwork registers the same one again.
    public NetworkUtils.OnNetworkStatusChangedListener networkListener = null;
    // Area codes that take the municipality branch in onCityClicked
    public final HashSet<String> municipalityCodes = new HashSet<>();


    /**
     * The list is visible only while online. The registered listener keeps it in step as
     * connectivity changes, until onDestroy unregisters it.
     */
    @SuppressLint("MissingPermission")
    public final void checkNetwork() {
        // State 2 hides the loading view and state 1 shows no-network; the list's visibility
        // follows the same choice.
        if (NetworkUtils.isConnected()) {
            showState(2);

            super.binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            showState(1);
            super.binding.recyclerView.setVisibility(View.GONE);
        }
        // The listener applies the same two states whenever connectivity changes while the screen
        // lives.
        if (networkListener == null) networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                showState(2);
                binding.recyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDisconnected() {
                showState(1);
                binding.recyclerView.setVisibility(View.GONE);
            }
        };
        NetworkUtils.registerNetworkStatusChangedListener(networkListener);
    }

    /**
     * Bound to the loading view's reload button.
     */
    private void onReload(View view) {
        super.binding.loadingView.showLoading();
        super.viewModel.loadCities();

        // After 6000 ms the network state is checked again, whether or not loadCities has
        // finished, unless the screen is gone by then. Online hides the loading view; offline
        // shows the no-network state.
        super.binding.loadingView.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!isDestroyed()) checkNetwork();
            }
        }, 6000);
    }

    @Override
    public void initView() {
        // observeViewModel also runs the first checkNetwork, so the list or the no-network view is
        // set before the first load.
        observeViewModel();
        initClickListeners();
        initRecyclerView();

        super.binding.loadingView.setLoadingDes(2114846831);
        super.binding.loadingView.setReloadButListener(view -> onReload(view));
        super.viewModel.loadCities();
    }

    public final void initRecyclerView() {
        super.binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return 2114584610;
    }

    @NonNull
    @Override
    public Class<ChooseCityFragmentViewModel> getViewModelClass() {
        return ChooseCityFragmentViewModel.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        // At level 1, a click on any of these codes shows districts at once instead of a city
        // list.
        municipalityCodes.add("110000");
        municipalityCodes.add("310000");
        municipalityCodes.add("120000");
        municipalityCodes.add("500000");
    }

    public final void initClickListeners() {
        super.binding.layoutLocation.btnLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocation();
            }
        });
        super.binding.tvBackLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                onHistoryClick();
            }
        });
        super.binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    public final void observeViewModel() {
        super.viewModel.getCurrentLocation().observe(this, new Observer<HomeTitleLocationBean>() {
            @Override
            public void onChanged(@NonNull HomeTitleLocationBean bean) {
                // The text is the fixed prefix followed by the provider's name.
                binding.layoutLocation.tvCurrentLocation.setText("当前：" + bean.getProvider().name());
            }
        });
        super.viewModel.getCityList().observe(this, new Observer<List<WeatherCityBean>>() {
            @Override
            public void onChanged(List<WeatherCityBean> weatherCityBeans) {
                // Each new list also refreshes the parent-city header for the current level.
                adapter.setItems(weatherCityBeans);
                updateCurrentCity();
            }
        });
        super.viewModel.getAddedCities().observe(this, new Observer<Set<String>>() {
            @Override
            public void onChanged(Set<String> strings) {
                adapter.setAddedCodes(strings);
            }
        });
        super.viewModel.getLocationData().observe(this,
            info -> handleLocation(info));
        super.viewModel.getLocateFailData().observe(this, new Observer<BaseWeatherViewModel.LocateFailure>() {
            @Override
            public void onChanged(@NonNull BaseWeatherViewModel.LocateFailure s) {
                // A failed locate only closes the locating dialog; no retry starts by itself.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        checkNetwork();
    }

    /**
     * Ignored when a selection is already under way. Otherwise it closes the dialog and sets
     * selecting, so a second fix or a list tap cannot start another. It then stores the location
     * on a background thread and finishes unless the screen is already finishing.
     */
    public final void handleLocation(BaseWeatherViewModel.LocationInfo info) {
        if (super.viewModel.getSelecting().getValue()) {
            return;
        }
        BaseTipView dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        super.viewModel.getSelecting().setValue(true);
        BackgroundExecutor.runOnBackground(new Runnable() {
            @SuppressLint("UnsafeOptInUsageError")
            @Override
            public void run() {
                // Called with a continuation that ignores its result and has an empty context.
                WeatherUtil.INSTANCE.updateLocation(info.getAddress(), info.getLatitude(), info.getLongitude(),
                    new Continuation<Unit>() {

                        @Override
                        public void resumeWith(@NonNull Object o) {
                        }

                        @NonNull
                        @Override
                        public CoroutineContext getContext() {
                            return EmptyCoroutineContext.INSTANCE;
                        }
                    }
                );
                if (!isFinishing()) {
                    finishWithResult();
                }
            }
        });
    }

    /**
     * A null current level ignores the click. The last level selects the city. Level 1 opens
     * municipality districts or cities, level 2 opens districts, and any other level does nothing.
     * For example, at level 1 a bean with code "310000" goes to showMunicipalityDistricts.
     */
    private void onCityClicked(WeatherCityBean bean) {
        ChooseCityFragmentViewModel.LevelStack state = super.viewModel.getLevelStack();
        if (state.current() == null) {
            return;
        }
        if (state.current().isLastLevel()) {
            selectCity(bean);
        } else {
            int mode = state.getLevel();
            if (mode == 1) {
                if (this.municipalityCodes.contains(bean.getCode())) {
                    super.viewModel.showMunicipalityDistricts(bean);
                } else {
                    super.viewModel.showCities(bean);
                }
            } else if (mode == 2) {
                super.viewModel.showDistricts(bean);
            }

        }
    }

    /**
     * The selecting flag is set before either branch, so a second tap returns at once. A city the
     * adapter contains is switched to and the screen finishes at once. Otherwise the city is added
     * off the UI thread, and finishWithResult is posted back to the UI thread.
     */
    public final void selectCity(WeatherCityBean bean) {
        if (super.viewModel.getSelecting().getValue()) {
            return;
        }
        super.viewModel.getSelecting().setValue(true);
        if (adapter.contains(bean)) {
            WeatherUtil.INSTANCE.switchCity(bean.getId());
            finishWithResult();
        } else {
            BackgroundExecutor.runOnBackground(new Runnable() {
                @Override
                public void run() {
                    // Only id, name, province, city and code are copied into the bean that is
                    // added.
                    WeatherCityBean pick = new WeatherCityBean(bean.getId(),
                        bean.getName(), bean.getProvince(), bean.getCity(), bean.getCode());
                    WeatherUtil.INSTANCE.addCity(pick);
                    BackgroundExecutor.runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            finishWithResult();
                        }
                    });
                }
            });
        }
    }

    public final void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1 and RESULT_OK is passed up by finishing with RESULT_OK.
        if (1 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * With permission, the locating dialog is shown and locating starts. When a rationale should
     * be shown, the settings tip appears instead. Otherwise the system permission request follows
     * a tip.
     */
    public void requestLocation() {
        if (getContext() == null) {
            return;
        }
        if (LocationPermissionUtil.INSTANCE.hasLocationPermission(getContext())) {
            if (dialog == null) {
                dialog = new LocatingDialog(getContext());
            }
            dialog.show();
            super.viewModel.startLocate();
        } else if (LocationPermissionUtil.INSTANCE.shouldShowRationale(this)) {
            requestLocationPermissionWithRationale();
        } else {
            requestLocationPermission();
        }
    }

    public final void requestLocationPermission() {
        if (!SystemInfo.isActivityAlive(this)) {
            return;
        }
        BaseTipView previous = this.permissionHelper;
        if (previous != null) {
            previous.dismiss();
        }
        LocationRequester helper = this.permissionHelper = new LocationRequester(this);
        helper.setOnConfirm(new Function1<String[], Unit>() {
            @Override
            public Unit invoke(String[] p) {
                permissionHelper.dismiss();
                // Request code 1 brings onRequestPermissionsResult back into locateAgain;
                // markRequested records that the request was made.
                ActivityCompat.requestPermissions(CsSingleSelectCityActivity.this, p, 1);
                LocationPermissionUtil.INSTANCE.markRequested();
                return null;
            }
        });
        helper.showTip();
    }

    public final void requestLocationPermissionWithRationale() {
        if (!SystemInfo.isActivityAlive(this)) {
            return;
        }
        BaseTipView previous = this.permissionHelper;
        if (previous != null) {
            previous.dismiss();
        }
        LocationRequester helper = this.permissionHelper = new LocationRequester(this);
        // Confirming only sets waitingSettings and closes the tip; the retry happens in onResume.
        helper.showSettingsTip(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                waitingSettings = true;
                permissionHelper.dismiss();
                return null;

            }
        });
    }

    /**
     * Pops one level and shows that level's cities. When no level is left, the list stays as it
     * was and updateCurrentCity returns without change.
     */
    public final void onHistoryClick() {
        ChooseCityFragmentViewModel.LevelStack state = super.viewModel.getLevelStack();
        state.back();
        ChooseCityFragmentViewModel.Level selected = state.current();
        if (selected != null) {
            adapter.setItems(selected.getCities());
        }
        updateCurrentCity();
    }

    /**
     * Values other than 1 and 2 change nothing.
     */
    public final void showState(int state) {
        if (state == 1) {
            super.binding.loadingView.showNoNetwork();
        } else if (state == 2) {
            super.binding.loadingView.setVisibility(View.GONE);
        }

    }

    public final void updateCurrentCity() {
        ChooseCityFragmentViewModel.LevelStack state = super.viewModel.getLevelStack();
        if (state == null || state.current() == null) {
            return;
        }
        // The header shows only when the current level has a parent city, so the top level hides
        // it.
        WeatherCityBean bean = state.current().getParentCity();
        if (bean != null) {
            super.binding.layoutParentCity.setVisibility(View.VISIBLE);
            super.binding.tvParentCity.setText(bean.getName());
        } else {
            super.binding.layoutParentCity.setVisibility(View.GONE);

        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // locateAgain runs whatever the grant result is; it checks permission itself, so a denial
        // does nothing and does not ask again.
        if (requestCode == 1) {
            locateAgain();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops connectivity updates; the delayed reload check skips itself because
        // it tests isDestroyed.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the settings screen opened by the rationale tip
        if (waitingSettings) {
            if (LocationPermissionUtil.INSTANCE.canLocate()) {
                waitingSettings = false;
                locateAgain();
            }
        }
    }

    /**
     * Same as the permitted branch of requestLocation, but without it there is no fallback to a
     * new permission prompt, so a denial cannot loop back into another request.
     */
    public void locateAgain() {
        if (getContext() == null) {
            return;
        }
        if (LocationPermissionUtil.INSTANCE.hasLocationPermission(getContext())) {
            if (dialog == null) {
                dialog = new LocatingDialog(getContext());
            }
            dialog.show();
            super.viewModel.startLocate();
        }
    }
}
