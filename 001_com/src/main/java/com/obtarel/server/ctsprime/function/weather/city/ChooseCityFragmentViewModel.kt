/*
 * Keeps the picker's drill-down as a stack of levels. It publishes the current level's places, the
 * selected place and the codes of saved places as LiveData. loadCities puts the provinces on the
 * stack the first time; each later open pushes a level and publishes its places. Only the district
 * levels are marked last, which tells the screen that a tap there saves instead of going deeper.
 */
package com.obtarel.server.ctsprime.function.weather.city

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.mvp.BaseWeatherViewModel
import com.obtarel.server.ctsprime.function.weather.bean.HomeTitleLocationBean
import com.obtarel.server.ctsprime.function.weather.bean.WeatherCityBean
import com.obtarel.server.ctsprime.function.weather.util.CityList
import com.obtarel.server.ctsprime.function.weather.util.WeatherUtil

/** Walks the city list level by level: provinces, then a province's cities, then a city's districts. */
class ChooseCityFragmentViewModel : BaseWeatherViewModel() {

    /**
     * One screen of places, together with the place it was opened from (null for the provinces)
     * and whether a tap saves.
     */
    class Level(private val cities: List<WeatherCityBean>, private val parentCity: WeatherCityBean?, private val lastLevel: Boolean) {
        fun isLastLevel() = lastLevel
        fun getCities() = cities
        fun getParentCity() = parentCity
    }

    /** The levels opened so far; back never leaves the first. */
    class LevelStack {
        private val levels = ArrayList<Level>()
        fun current(): Level? = levels.lastOrNull()
        fun getLevel() = levels.size
        fun back() {
            // Always keeps at least one level, so going back from the provinces leaves them shown.
            if (levels.size > 1) levels.removeAt(levels.size - 1)
        }
        fun push(level: Level) = levels.add(level)
    }

    private val levelStack = LevelStack()
    private val currentLocation = MutableLiveData<HomeTitleLocationBean>()
    private val cityList = MutableLiveData<List<WeatherCityBean>>()
    private val addedCities = MutableLiveData<Set<String>>()
    private val selecting = MutableLiveData(false)

    fun getLevelStack() = levelStack
    fun getCurrentLocation(): LiveData<HomeTitleLocationBean> = currentLocation
    fun getCityList(): LiveData<List<WeatherCityBean>> = cityList
    fun getAddedCities(): LiveData<Set<String>> = addedCities
    fun getSelecting() = selecting
    fun getLocationData() = getLocationInfoLiveData()
    fun startLocate() = requestLocation()

    /** Shows the current level (the provinces at first), the selected place and the saved codes. */
    fun loadCities() {
        WeatherUtil.selectedLocation()?.let { currentLocation.value = it }
        addedCities.value = WeatherUtil.getLocations().map { it.getLocationKey() }.toSet()
        // Adds the provinces only to an empty stack, so calling this again keeps the depth already
        // reached.
        if (levelStack.current() == null) levelStack.push(Level(CityList.provinces(), null, false))
        cityList.value = levelStack.current()!!.getCities()
    }

    private fun open(level: Level) {
        levelStack.push(level)
        cityList.value = level.getCities()
    }

    fun showCities(province: WeatherCityBean) = open(Level(CityList.cities(province), province, false))

    /**
     * Districts share the city's first four digits: a city coded 123400 lists 123401, 123402 and
     * so on, but never a code ending in 00.
     */
    fun showDistricts(city: WeatherCityBean) = open(Level(CityList.districts(city.code.take(4)), city, true))

    /**
     * Takes every district under the first two digits. This serves a province-level place that is
     * opened without a city level.
     */
    fun showMunicipalityDistricts(municipality: WeatherCityBean) =
        open(Level(CityList.districts(municipality.code.take(2)), municipality, true))
}
