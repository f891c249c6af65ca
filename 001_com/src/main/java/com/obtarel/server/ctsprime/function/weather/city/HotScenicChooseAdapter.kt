/*
 * Follows the same choose flow as the hot-city adapter, but for scenic spots and keyed by idCode
 * instead of area code. A spot already selected only becomes current. Otherwise a
 * WeatherScenicBean is built from the spot's area code, id, name and coordinates and saved on the
 * IO dispatcher, and the finish callback then runs on Main.
 */
package com.obtarel.server.ctsprime.function.weather.city

import com.obtarel.server.ctsprime.function.weather.bean.WeatherScenicBean
import com.obtarel.server.ctsprime.function.weather.util.WeatherUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nano.Weather

class HotScenicChooseAdapter(
    finishCall: () -> Unit
) : BaseChooseAdapter<Weather.LMHotScenicEntity>(finishCall) {

    /**
     * Scenic idCodes already selected. While this is null, nothing counts as chosen.
     */
    private var selectedCodes: Set<String>? = null

    fun setSelectedCodes(choose: Set<String>) {
        this.selectedCodes = choose
    }

    override fun getItemName(item: Weather.LMHotScenicEntity): String {
        return item.name
    }

    override fun onItemClick(item: Weather.LMHotScenicEntity) {
        if (isClickBlocked()) return
        lockClick()
        if (isChosen(item)) {
            // The current code is set to the spot's idCode, the same key that isChosen matches
            // against.
            WeatherUtil.setCurrentAreaCode(item.idCode)
            notifyFinish()
            return
        }
        // The save happens on IO, and finishing is notified back on Main.
        GlobalScope.launch(Dispatchers.IO) {
            val s = WeatherScenicBean(item.areaCode, item.idCode, item.name, item.latitude, item.longitude)
            WeatherUtil.saveScenic(s)
            withContext(Dispatchers.Main) {
                notifyFinish()
            }
        }
    }

    override fun isChosen(item: Weather.LMHotScenicEntity): Boolean {
        return selectedCodes?.contains(item.idCode) ?: false
    }
}
