/*
 * Collects the data for the recommendation screen in one background pass. It reads the saved home
 * title locations and picks the current one. From that location it posts the location title or the
 * city or scenic code. It then fetches the hot city and scenic lists from the weather API and
 * posts them along with a load state. Each result has its own MutableLiveData getter and is set
 * with postValue, since the work runs on the IO dispatcher. Empty code sets and null lists are
 * never posted, so observers keep their previous values.
 */
package com.obtarel.server.ctsprime.function.weather.city

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.mvp.BaseWeatherViewModel
import com.obtarel.server.ctsprime.function.weather.bean.CityProvider
import com.obtarel.server.ctsprime.function.weather.bean.HomeTitleLocationBean
import com.obtarel.server.ctsprime.function.weather.bean.ScenicProvider
import com.obtarel.server.ctsprime.function.weather.util.WeatherUtil
import com.zenralix.weather.api.LMWeatherOwnApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import nano.Weather

class RecommendViewModel : BaseWeatherViewModel() {

    private val cityCodes = MutableLiveData<Set<String?>>()
    private val scenicCodes = MutableLiveData<Set<String?>>()
    private val locationTitle = MutableLiveData<HomeTitleLocationBean?>()
    private val hotCities = MutableLiveData<List<Weather.LMHotCityEntity>?>()
    private val hotScenics = MutableLiveData<List<Weather.LMHotScenicEntity?>?>()
    private val loading = MutableLiveData(false)
    private val loadState = MutableLiveData<Int>()

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getCityCodes(): MutableLiveData<Set<String?>> {
        return cityCodes
    }

    fun getLocationTitle(): MutableLiveData<HomeTitleLocationBean?> {
        return locationTitle
    }

    fun getHotCities(): MutableLiveData<List<Weather.LMHotCityEntity>?> {
        return hotCities
    }

    fun getHotScenics(): MutableLiveData<List<Weather.LMHotScenicEntity?>?> {
        return hotScenics
    }

    fun getLoadState(): MutableLiveData<Int> {
        return loadState
    }

    fun getScenicCodes(): MutableLiveData<Set<String?>> {
        return scenicCodes
    }


    /**
     * The job runs in viewModelScope, so clearing the ViewModel cancels it. The isActive check
     * after the location read stops the job before anything is posted.
     */
    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            val locations = WeatherUtil.getHomeTitleLocations()
            if (!isActive) return@launch
            // These local insertion-ordered sets shadow the LiveData fields of the same names.
            // Each one receives at most one code here.
            val cityCodes = LinkedHashSet<String?>()
            val scenicCodes = LinkedHashSet<String?>()
            if (locations != null && locations.size > 0) {
                // An out-of-range saved index falls back to the first location. For example, with
                // 3 locations, -1 and 5 both become 0, while 2 stays 2.
                var currentIndex = WeatherUtil.getCurrentIndex()
                currentIndex = if (currentIndex >= 0) currentIndex else 0
                currentIndex = if (currentIndex < locations.size) currentIndex else 0
                val bean = locations[currentIndex]
                // The flags are checked independently. The casts below require isCity to imply a
                // CityProvider and isScenic to imply a ScenicProvider.
                if (bean.isLocation) {
                    getLocationTitle().postValue(bean)
                }
                if (bean.isCity) {
                    cityCodes.add((bean.provider as CityProvider).bean.areaCode)
                }
                if (bean.isScenic) {
                    scenicCodes.add((bean.provider as ScenicProvider).bean.idCode)
                }
            }
            // A set is posted only when it is non-empty, so a screen with no current city keeps
            // its earlier codes.
            if (cityCodes.size > 0) {
                getCityCodes().postValue(cityCodes)
            }
            if (scenicCodes.size > 0) {
                getScenicCodes().postValue(scenicCodes)
            }
            // The hot list is always requested with zero coordinates, whatever location is
            // current.
            val entity = LMWeatherOwnApi.getInstance().getHotList(0.0, 0.0)
            // loadState becomes 2 when the request succeeds and 1 otherwise.
            if (entity.isSuccess()) {
                val entities = entity.getData()
                // If the data or its city array is null, nothing is posted, but the load state
                // still becomes 2.
                if (entities != null) {
                    val cities = entities.cities
                    if (cities != null) {
                        getHotCities().postValue(cities.toList())
                    }
                }
                // The data is read a second time for the scenic list, with the same null checks as
                // for cities.
                val scenicSpotInfo = entity.getData()
                if (scenicSpotInfo != null) {
                    val scenicSpots = scenicSpotInfo.scenics
                    if (scenicSpots != null) {
                        getHotScenics().postValue(scenicSpots.toList())
                    }
                }
                getLoadState().postValue(2)
            } else {
                getLoadState().postValue(1)
            }
        }

    }
}
