/*
 * Loads weather for the user's selected location on a background thread and publishes both the
 * location and the detailed weather through LiveData. refresh() is the entry point. It hands
 * fetchWeather to BackgroundExecutor, which reads the stored locations and selected index from
 * WeatherUtil. It posts the chosen location, then asks the repository for detailed weather, whose
 * callback posts the response. Because the work runs off the main thread, both values are set with
 * postValue, and observers get them later on the main thread.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.mvp.BaseWeatherViewModel;

import com.obtarel.server.ctsprime.function.weather.bean.HomeTitleLocationBean;
import com.obtarel.server.ctsprime.function.weather.util.WeatherUtil;
import com.obtarel.server.ctsprime.function.weather.util.BackgroundExecutor;
import com.obtarel.server.ctsprime.function.weather.util.WeatherCallback;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import app.AppConstants;

import nano.Weather.DetailWeatherInfoResponse;

public class WeatherViewModel extends BaseWeatherViewModel {
    /**
     * Holds the location that was last chosen for a request; it is posted before the weather
     * arrives.
     */
    public final MutableLiveData<HomeTitleLocationBean> locationData = new MutableLiveData<>();
    /**
     * Holds the last weather response, or null after a failed request.
     */
    public final MutableLiveData<DetailWeatherInfoResponse> weatherData = new MutableLiveData<>();

    public LiveData<HomeTitleLocationBean> getLocationData(){
        return locationData;
    }

    public LiveData<DetailWeatherInfoResponse> getWeatherData(){
        return weatherData;
    }

    /**
     * With no stored locations it returns at once and posts nothing, so both LiveData keep their
     * previous values.
     */
    private void fetchWeather() {
        WeatherUtil util = WeatherUtil.INSTANCE;

        List<HomeTitleLocationBean> locations = util.getLocations();
        if (locations.isEmpty()) return;

        // Fall back to the first location when the stored index is out of range
        int index = util.getSelectedIndex();
        if (index < 0) index = 0;
        // For example, index 3 with two stored locations becomes 0, as does any negative index.
        if (index >= locations.size()) index = 0;

        HomeTitleLocationBean selectedLocation = locations.get(index);
        // Posted before the request, so the title can update while the weather is still loading.
        locationData.postValue(selectedLocation);

        // The request uses the chosen location's key, names, pinyin, selected day and codes,
        // together with the fixed values 15 and 24.
        AppConstants.getRepository().requestDetailWeather(
                selectedLocation.getLocationKey(),
                selectedLocation.getCityName(),
                selectedLocation.getAreaName(),
                selectedLocation.getCityPinyin(),
                15,
                24,
                selectedLocation.getSelectedDay(),
                selectedLocation.getLevelCode(),
                selectedLocation.getDepartCode(),
                new WeatherCallback<DetailWeatherInfoResponse>() {
                    @NonNull
                    @Override
                    public CoroutineContext getContext() {
                        // Empty context: the callback adds no coroutine elements of its own.
                        return EmptyCoroutineContext.INSTANCE;
                    }
                    // A failure is posted as null, which the pages show as a failed load.
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        weatherData.postValue(null);
                    }

                    @Override
                    public void onSuccess(DetailWeatherInfoResponse response) {
                        weatherData.postValue(response);
                    }
                }
        );
    }

    /**
     * Safe entry point for the UI thread; it does no work on the calling thread.
     */
    public void refresh() {
        BackgroundExecutor.execute(() -> {
            fetchWeather();
        });
    }
}
