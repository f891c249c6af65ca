/*
 * Shows the hourly forecast as a horizontally scrolling row of cells, each with its time,
 * temperature and a weather icon above them.
 */
package com.obtarel.server.ctsprime.function.weather.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.obtarel.server.ctsprime.function.weather.util.WeatherIconUtil
import nano.Weather

/** A row of hours: time, icon and temperature each. */
class HourlyWeatherView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {

    @JvmField
    val row = LinearLayout(context)
    var logLocation: String? = null

    init {
        addView(row)
    }

    fun setData(hours: List<Weather.Hour>, realTime: Weather.LMWeatherRealTimeEntity) {
        // Clears the row first, so each call shows only the given hours.
        row.removeAllViews()
        // Converts 8 dp to pixels.
        val pad = (8 * resources.displayMetrics.density).toInt()
        hours.forEach {
            row.addView(TextView(context).apply {
                gravity = Gravity.CENTER
                setPadding(pad, pad, pad, pad)
                text = "${it.time}\n${it.temperature}°"
                // Passes the day's sunrise and sunset with the hour's own time, so hours outside
                // daylight take night art where the code has one.
                val icon = WeatherIconUtil.getIconInfo(it.weatherCode, realTime.sunrise, realTime.sunset, it.time).iconRes
                setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
            })
        }
    }

    /**
     * Same as setData.
     */
    fun setHourData(hours: List<Weather.Hour>, realTime: Weather.LMWeatherRealTimeEntity) = setData(hours, realTime)
}
