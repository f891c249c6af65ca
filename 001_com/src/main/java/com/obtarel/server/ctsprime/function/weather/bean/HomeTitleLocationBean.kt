/*
 * Wraps a saved WeatherNode and, from its kind, derives a provider and the keys used in weather
 * requests.
 */
package com.obtarel.server.ctsprime.function.weather.bean

import com.obtarel.server.ctsprime.function.weather.util.CityList
import com.obtarel.server.ctsprime.function.weather.util.WeatherUtil.WeatherNode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A saved place as the weather pages show it, and what the weather service is asked about it. */
class HomeTitleLocationBean(val node: WeatherNode, val isDefault: Boolean) {

    val provider: HomeTitleProvider = when (node.kind) {
        WeatherNode.GPS -> GpsProvider(node.code, node.name)
        // The first six characters of a scenic code serve as its area code, so a ten-character
        // code keeps only its first six.
        WeatherNode.SCENIC -> ScenicProvider(WeatherScenicBean(node.code.take(6), node.code, node.name, node.latitude, node.longitude))
        else -> CityProvider(WeatherCityBean(node.code, node.name, node.latitude, node.longitude, null))
    }
    val isLocation get() = node.kind == WeatherNode.GPS
    val isCity get() = node.kind == WeatherNode.CITY
    val isScenic get() = node.kind == WeatherNode.SCENIC

    fun getCity() = provider
    fun getLocation() = provider

    /** The area code, or a scenic spot's id code: the place the service looks up. */
    fun getLocationKey() = node.code
    fun getCityName() = node.name
    /**
     * Looks up the area by the first six characters of the code and falls back to the node's own
     * name.
     */
    fun getAreaName() = CityList.find(node.code.take(6))?.name ?: node.name
    fun getCityPinyin(): String? = null
    /**
     * Today's date in the device's time zone; Locale.US keeps the digits Western.
     */
    fun getSelectedDay(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
    fun getLevelCode() = node.kind.toString()
    fun getDepartCode() = if (isScenic) node.code else null
}
