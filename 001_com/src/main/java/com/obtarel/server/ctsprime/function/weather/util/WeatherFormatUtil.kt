/*
 * Formats temperatures and wind speeds for display and stores the coordinates of the place shown
 * last.
 */
package com.obtarel.server.ctsprime.function.weather.util

import android.content.Context
import app.AppConstants
import java.util.Locale

object WeatherFormatUtil {

    /**
     * Rounds half up: 21.5 gives 22, and -0.5 gives 0.
     */
    @JvmStatic
    fun formatTemperature(temperature: Float) = Math.round(temperature).toString()

    /**
     * The US locale keeps a dot as the decimal mark: 3.14 gives 3.1m/s.
     */
    @JvmStatic
    fun formatWindSpeed(speed: Double): CharSequence = String.format(Locale.US, "%.1fm/s", speed)

    /** Keeps the coordinates of the place whose weather was shown last. */
    @JvmStatic
    fun saveLocation(latitude: Double, longitude: Double) {
        AppConstants.appContext.getSharedPreferences("weather_places", Context.MODE_PRIVATE).edit()
            .putString("shown_location", "$latitude,$longitude").apply()
    }
}
