/*
 * Shows recommended hot cities and scenic spots from RecommendViewModel in two adapters, and
 * closes the host activity with RESULT_OK after a choice, opening CsClusterActivity first.
 * initView attaches the adapters, registers every observer and then asks the view model to load.
 * LiveData updates then drive the list contents, the selection highlights, the header text and the
 * loading view. When a location info value arrives, loadDataOnce uses the view model's shared
 * loading flag to start one background weather request, which then finishes the page.
 */
package com.obtarel.server.ctsprime.function.weather.city;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mvp.BaseWeatherViewModel;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.weather.details.CsClusterActivity;
import com.obtarel.server.ctsprime.function.weather.util.BackgroundExecutor;
import com.obtarel.server.ctsprime.function.weather.util.WeatherUtil;

import databinding.FragmentCityRecommendBinding;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import nano.Weather.LMHotCityEntity;
import nano.Weather.LMHotScenicEntity;

/**
 * 推荐城市与景点选择页面
 *
 */
public class CityRecommendFragment extends BaseVmFragment<RecommendViewModel, FragmentCityRecommendBinding> {

    /**
     * Built in the constructor so they already exist when initView attaches them to the two lists.
     */
    public final HotCityChooseAdapter hotCityAdapter;
    public final HotScenicChooseAdapter hotScenicAdapter;

    public CityRecommendFragment() {
        // The callback returns null because it fills a Unit-returning function type; choosing an
        // item finishes the page.
        hotCityAdapter = new HotCityChooseAdapter(() -> {
            // 选择后跳转并关闭当前页面
            finishWithResult();
            return null;
        });
        hotScenicAdapter = new HotScenicChooseAdapter(()->{
            finishWithResult();
            return null;
        });
    }

    private void onReloadClick(View it) {
        binding.loadingView.showLoading();
        viewModel.loadData();
    }

    /**
     * Runs on the background executor. The no-op Continuation with EmptyCoroutineContext drops
     * whatever the request resumes with, and the page is finished as soon as requestCityWeather
     * returns.
     */
    private void fetchCityWeather(BaseWeatherViewModel.LocationInfo it) {
        // 不关心结果，传入空实现的 Continuation
        WeatherUtil.INSTANCE.requestCityWeather(
                it.getCityCode(),
                it.getCityName(),
                it.getScenicCode(),
                new Continuation<Unit>() {
                    @NonNull
                    @Override
                    public CoroutineContext getContext() {return EmptyCoroutineContext.INSTANCE;}
                    @Override
                    public void resumeWith(@NonNull Object result) {}
                }
        );

        finishWithResult();
    }

    /**
     * Does nothing once getActivity returns null; otherwise the caller receives RESULT_OK before
     * the host activity closes.
     */
    public final void finishWithResult() {
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            CsClusterActivity.launch(getActivity());
            getActivity().finish();
        }
    }

    @SuppressLint("SetTextI18n")
    public final void observeViewModel() {
        // Both adapters watch the same loading LiveData, so a request started by loadDataOnce
        // affects both lists.
        hotScenicAdapter.bindLoading(viewModel.getLoading());
        hotCityAdapter.bindLoading(viewModel.getLoading());
        viewModel.getCityCodes().observe(this, this::onCitySelectionChanged);
        viewModel.getHotCities().observe(this, this::onHotCitiesChanged);
        viewModel.getScenicCodes().observe(this, this::onScenicSelectionChanged);
        viewModel.getHotScenics().observe(this, this::onHotScenicsChanged);
        // A location value starts a weather request through loadDataOnce rather than only updating
        // the view.
        viewModel.getLocationInfo().observe(this, this::dispatchLoad);
        viewModel.getLocationTitle().observe(this, it ->
                binding.header.locationText.setText("当前：" + it.getLocation().name())
        );
        viewModel.getLoadState()
                .observe(this, this::onLoadingStateChanged);
    }

    /**
     * The title and list are made visible whenever data arrives, even if the list is empty.
     */
    public final void showHotCities(List<LMHotCityEntity> it) {
        binding.cityTitle.setVisibility(View.VISIBLE);
        binding.cityList.setVisibility(View.VISIBLE);
        hotCityAdapter.setItems(it);
    }

    public final void showHotScenics(List<LMHotScenicEntity> it) {
        binding.scenicTitle.setVisibility(View.VISIBLE);
        binding.scenicList.setVisibility(View.VISIBLE);
        hotScenicAdapter.setItems(it);
    }

    /**
     * State 1 shows the error view with its reload button and 2 hides the loading view; any other
     * value leaves the view unchanged.
     */
    public final void updateLoadingState(int loadingState) {
        if (loadingState == 1) {
            binding.loadingView.showError();
        } else if (loadingState == 2) {
            binding.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is set to true on the calling thread before the task is queued. For example, if two
     * location values arrive in a row, the first sets it and queues the fetch, and the second sees
     * true and returns.
     */
    public final void loadDataOnce(BaseWeatherViewModel.LocationInfo it) {
        // 正在加载时忽略重复请求
        Boolean isLoading = viewModel.getLoading().getValue();
        if (isLoading) return;
        viewModel.getLoading().setValue(true);
        BackgroundExecutor.execute(() -> fetchCityWeather(it));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_city_recommend;
    }

    @NonNull
    @Override
    public Class<RecommendViewModel> getViewModelClass() {
        return RecommendViewModel.class;
    }

    @Override
    public void initView() {
        binding.cityList.setAdapter(hotCityAdapter);
        binding.scenicList.setAdapter(hotScenicAdapter);
        observeViewModel();
        viewModel.loadData();
        // Only the prefix is shown until getLocationTitle emits and replaces it with the prefix
        // plus the location name.
        binding.header.locationText.setText("当前：");
        binding.header.locationView.setOnClickListener(this::onCloseClick);
        binding.loadingView.setLoadingDes(R.string.loading_city_recommend);
        // Retrying shows the loading view again and repeats the same loadData call that initView
        // makes.
        binding.loadingView.setReloadButListener(this::onReloadClick);
    }

    private void onCitySelectionChanged(Set<String> it) {hotCityAdapter.setSelectedCodes(it);}

    private void onScenicSelectionChanged(Set<String> it) {hotScenicAdapter.setSelectedCodes(it);}

    /**
     * Tapping the header location view dismisses the fragment without setting any activity result.
     */
    private void onCloseClick(View it) {dismissFragment();}

    private void onHotCitiesChanged(List<LMHotCityEntity> it) {showHotCities(it);}

    private void onHotScenicsChanged(List<LMHotScenicEntity> it) {showHotScenics(it);}

    private void onLoadingStateChanged(int it) {updateLoadingState(it);}

    private void dispatchLoad(BaseWeatherViewModel.LocationInfo it) {loadDataOnce(it);}
}
