/*
 * Shows a day's calendar as two lines of white text: the solar date and weekday first, then the
 * lunar date after its label.
 */
package com.obtarel.server.ctsprime.function.weather.details.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import nano.Weather

/** The picked day's date, weekday and lunar date. */
class ForecastLunarCalendarView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    /** Where the page is, for the analytics of its taps. */
    var trackLocationValue: String? = null

    init {
        setTextColor(Color.WHITE)
    }

    /**
     * Replaces all of the text at each call.
     */
    fun setDisplayDataInfo(calendar: Weather.LMLiveCalendarEntity) {
        text = "${calendar.solarDate} ${calendar.week}\n农历${calendar.lunarDate}"
    }
}
