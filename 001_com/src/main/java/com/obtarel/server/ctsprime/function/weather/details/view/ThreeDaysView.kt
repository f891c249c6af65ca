/*
 * Shows up to three day cells of equal width, each with a label, weather text and temperature
 * range. The picked cell is tinted and reported to the listener. setData rebuilds the cells and
 * picks again; a tap calls select.
 */
package com.obtarel.server.ctsprime.function.weather.details.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import nano.Weather

/** Today, tomorrow and the day after, one cell each; the picked day is marked and told to the listener. */
class ThreeDaysView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun interface OnDaySelectListener {
        fun onDaySelected(day: Weather.DayWeather)
    }

    private var listener: OnDaySelectListener? = null
    private var days: List<Weather.DayWeather> = emptyList()
    private var selected = 0

    fun setSelectChange(listener: OnDaySelectListener) {
        this.listener = listener
    }

    /** Shows the first three days and picks the day picked before, today at first. */
    fun setData(list: ArrayList<Weather.DayWeather>) {
        // Days past the third are dropped, so the label index always stays within its three
        // labels.
        days = list.take(3)
        removeAllViews()
        days.forEachIndexed { i, day ->
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setTextColor(Color.WHITE)
                text = "${arrayOf("今天", "明天", "后天")[i]}\n${day.realTime?.weatherText ?: ""}\n${day.realTime?.minTemp}-${day.realTime?.maxTemp}°"
                setOnClickListener { select(i) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // The listener is told again even when the same day stays picked; an empty list picks
        // nothing.
        if (days.isNotEmpty()) select(if (selected < days.size) selected else 0)
    }

    fun select(index: Int) {
        selected = index
        for (i in 0 until childCount) getChildAt(i).setBackgroundColor(if (i == index) 0x40FFFFFF else Color.TRANSPARENT)
        // Only indexes below the number of shown days are valid here.
        listener?.onDaySelected(days[index])
    }
}
