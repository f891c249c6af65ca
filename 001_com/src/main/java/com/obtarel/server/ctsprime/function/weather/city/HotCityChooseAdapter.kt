/*
 * Lets the user pick a hot city from a list. Tapping a city whose area code is already selected
 * only makes it the current area before finishing. Any other city is saved as a new
 * WeatherCityBean on the IO dispatcher, and the finish callback then runs on Main. Set the
 * selected codes with setSelectedCodes before clicks, or every item counts as unchosen.
 */
package com.obtarel.server.ctsprime.function.weather.city

import com.obtarel.server.ctsprime.function.weather.bean.WeatherCityBean
import com.obtarel.server.ctsprime.function.weather.util.WeatherUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nano.Weather

class HotCityChooseAdapter(
    finishCall: () -> Unit
) : BaseChooseAdapter<Weather.LMHotCityEntity>(finishCall) {

    /**
     * Area codes the caller already has. While this is null, isChosen returns false for every
     * item.
     */
    private var selectedCodes: Set<String>? = null

    fun setSelectedCodes(choose: Set<String>) {
        this.selectedCodes = choose
    }

    override fun getItemName(item: Weather.LMHotCityEntity): String {
        return item.city
    }

    override fun onItemClick(item: Weather.LMHotCityEntity) {
        // The base class click guard is checked and then taken before any work, so a second tap
        // during a save is dropped.
        if (isClickBlocked()) return
        lockClick()
        onBeforeItemClick(item)
        if (isChosen(item)) {
            WeatherUtil.setCurrentAreaCode(item.areaCode)
            notifyFinish()
            return
        }
        // The save runs off the main thread, and notifyFinish is then switched back to Main.
        GlobalScope.launch(Dispatchers.IO) {
            val cityBean = WeatherCityBean(item.areaCode, item.city, item.latitude, item.longitude, item.cityGeocode)
            WeatherUtil.saveCity(cityBean)
            withContext(Dispatchers.Main) {
                notifyFinish()
            }
        }
    }

    override fun isChosen(item: Weather.LMHotCityEntity): Boolean {
        return selectedCodes?.contains(item.areaCode) ?: false
    }

    fun onBeforeItemClick(item: Weather.LMHotCityEntity) {
        /* no-ops */
    }

}
