/*
 * getWeather suspends on the repository call, keyed by the selected place's location key.
 * runCatching turns any thrown failure, cancellation included, into null.
 */
package com.evvavex.wifi.dialog.weather

import app.AppConstants
import com.obtarel.server.ctsprime.function.weather.util.WeatherUtil
import nano.WeatherC

/** The current weather of the selected saved place, from the weather service. */
object WeatherRepository {

    /** Null when no place is saved or the service fails. */
    suspend fun getWeather(): WeatherC.GetWeatherResponse? {
        val place = WeatherUtil.selectedLocation() ?: return null
        return runCatching { AppConstants.getRepository().getWeather(place.getLocationKey()) }.getOrNull()
    }
}
