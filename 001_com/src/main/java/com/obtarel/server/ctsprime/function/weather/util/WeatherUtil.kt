/*
 * Keeps the saved places as a JSON array in private preferences, with the selected place's kind
 * and code stored beside it. It reads, adds, selects and deletes these places. Every change
 * rewrites the whole array and the selection together. The suspend methods make no network request
 * here; they only save a place as the located one.
 */
package com.obtarel.server.ctsprime.function.weather.util

import android.content.Context
import app.AppConstants
import com.obtarel.server.ctsprime.function.weather.bean.HomeTitleLocationBean
import com.obtarel.server.ctsprime.function.weather.bean.WeatherCityBean
import com.obtarel.server.ctsprime.function.weather.bean.WeatherScenicBean
import org.json.JSONArray
import org.json.JSONObject

/**
 * The saved weather places and the selected one: the located place (at most one, kept first),
 * cities and districts, and scenic spots. Saving a place selects it.
 */
@Suppress("RedundantSuspendModifier")
object WeatherUtil {

    /** One saved place; its code is its area code, or a scenic spot's id code. */
    class WeatherNode(val kind: Int, val code: String, val name: String, val latitude: Double, val longitude: Double) {
        /**
         * Joins kind and code, so a city and a scenic spot with the same code stay apart; this is
         * the value stored as the selection.
         */
        val key get() = "$kind:$code"

        companion object {
            const val GPS = 0
            const val CITY = 1
            const val SCENIC = 2
        }
    }

    private fun prefs() = AppConstants.appContext.getSharedPreferences("weather_places", Context.MODE_PRIVATE)

    @Synchronized
    fun loadNodes(): MutableList<WeatherNode> {
        val array = JSONArray(prefs().getString("nodes", "[]"))
        return MutableList(array.length()) {
            val o = array.getJSONObject(it)
            WeatherNode(o.getInt("kind"), o.getString("code"), o.getString("name"), o.getDouble("lat"), o.getDouble("lon"))
        }
    }

    @Synchronized
    private fun store(nodes: List<WeatherNode>, current: String?) {
        val array = JSONArray()
        nodes.forEach {
            array.put(JSONObject().put("kind", it.kind).put("code", it.code).put("name", it.name)
                .put("lat", it.latitude).put("lon", it.longitude))
        }
        // apply writes to disk later, but reads from the same preferences see the new values at
        // once.
        prefs().edit().putString("nodes", array.toString()).putString("current", current).apply()
    }

    /** The selected place's index; the first place when none is selected. */
    @Synchronized
    fun getSelectedIndex() = loadNodes().indexOfFirst { it.key == prefs().getString("current", null) }.coerceAtLeast(0)

    fun getCurrentIndex() = getSelectedIndex()

    @Synchronized
    fun getLocations(): List<HomeTitleLocationBean> {
        // A missing or stale selection gives -1 from indexOfFirst in getSelectedIndex, raised to
        // 0, so the first place is marked.
        val selected = getSelectedIndex()
        return loadNodes().mapIndexed { i, node -> HomeTitleLocationBean(node, i == selected) }
    }

    fun getCityList() = getLocations()

    fun getHomeTitleLocations() = getLocations()

    fun loadLocations() = getLocations()

    /**
     * Null when nothing is saved.
     */
    fun selectedLocation() = getLocations().getOrNull(getSelectedIndex())

    /** Saves the place, once, and selects it; a located place replaces the one before it. */
    @Synchronized
    private fun save(node: WeatherNode) {
        val nodes = loadNodes()
        // A new located place drops any earlier one and goes first. Other kinds are appended only
        // when their key is new, but are selected either way.
        if (node.kind == WeatherNode.GPS) {
            nodes.removeAll { it.kind == WeatherNode.GPS }
            nodes.add(0, node)
        } else if (nodes.none { it.key == node.key }) {
            nodes.add(node)
        }
        store(nodes, node.key)
    }

    fun saveCity(bean: WeatherCityBean) {
        val e = CityList.find(bean.areaCode)
        // Coordinates come from the bean, then from the city list entry, then 0.0.
        save(WeatherNode(WeatherNode.CITY, bean.areaCode, bean.name, bean.latitude ?: e?.latitude ?: 0.0, bean.longitude ?: e?.longitude ?: 0.0))
    }

    fun addCity(bean: WeatherCityBean) = saveCity(bean)

    fun saveScenic(bean: WeatherScenicBean) =
        save(WeatherNode(WeatherNode.SCENIC, bean.idCode, bean.name, bean.latitude ?: 0.0, bean.longitude ?: 0.0))

    /** Saves the located place under the code of the nearest district. */
    fun saveGpsLocation(latitude: Double, longitude: Double, name: String) =
        save(WeatherNode(WeatherNode.GPS, CityList.nearest(latitude, longitude).code, name, latitude, longitude))

    fun loadGpsLocation(): Pair<HomeTitleLocationBean, WeatherNode?>? =
        getLocations().firstOrNull { it.isLocation }?.let { it to it.node }

    /** Selects the saved place with this code. */
    @Synchronized
    fun setCurrentAreaCode(code: String) {
        // Matches the code alone, first in list order, so the located place wins over a saved city
        // with the same code. An unknown code changes nothing.
        loadNodes().firstOrNull { it.code == code }?.let { store(loadNodes(), it.key) }
    }

    fun switchCity(id: String) = setCurrentAreaCode(id)

    @Synchronized
    fun setDefault(node: WeatherNode, position: Int) = store(loadNodes(), node.key)

    @Synchronized
    fun deleteNode(node: WeatherNode) {
        val current = prefs().getString("current", null)
        // Deleting the selected place clears the selection, so the first place becomes selected.
        store(loadNodes().filter { it.key != node.key }, if (current == node.key) null else current)
    }

    // The located place's weather: it is saved and selected, so the next refresh shows it.
    suspend fun queryWeather(latitude: Double, longitude: Double, cityCode: String) =
        saveGpsLocation(latitude, longitude, CityList.find(cityCode)?.name ?: CityList.nearest(latitude, longitude).name)

    suspend fun fetchDetailWeather(latitude: Double, longitude: Double, cityId: String) =
        queryWeather(latitude, longitude, cityId)

    suspend fun requestCityWeather(cityCode: String, cityName: String, scenicCode: String?) {
        // A scenic code found in the list wins over the city code, and with neither found nothing
        // is saved. The entry's coordinates are saved as the located place, replacing the one
        // before.
        val e = CityList.find(scenicCode) ?: CityList.find(cityCode) ?: return
        saveGpsLocation(e.latitude, e.longitude, cityName)
    }

    suspend fun updateLocation(address: String, latitude: Double, longitude: Double) =
        saveGpsLocation(latitude, longitude, address)
}
