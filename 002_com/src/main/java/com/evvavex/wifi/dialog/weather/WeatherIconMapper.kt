/*
 * Both lookups pass only the code, with the other three arguments null. Each call repeats the
 * lookup.
 */
package com.evvavex.wifi.dialog.weather

import com.obtarel.server.ctsprime.function.weather.util.WeatherIconUtil

/** The app's art for a weather code. */
object WeatherIconMapper {

    fun getWeatherIcon(code: String) = WeatherIconUtil.getIconInfo(code, null, null, null).iconRes

    fun getWeatherBackground(code: String) = WeatherIconUtil.getIconInfo(code, null, null, null).background.backgroundRes
}
