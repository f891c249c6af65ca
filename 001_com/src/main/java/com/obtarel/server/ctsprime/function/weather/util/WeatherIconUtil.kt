/*
 * Maps the weather service's codes to icon and background pairs, AQI values to air quality words,
 * and wind degrees to one of eight direction words. It also orders life suggestions by a fixed
 * list of titles.
 */
package com.obtarel.server.ctsprime.function.weather.util

import com.obtarel.server.ctsprime.R
import nano.Weather

/** The art and texts for the weather service's codes. */
object WeatherIconUtil {

    class BackgroundInfo(val backgroundRes: Int)

    class IconInfo(val iconRes: Int, val background: BackgroundInfo)

    class TextInfo(val text: CharSequence)

    private val icons = mapOf(
        "00" to (R.drawable.cs_ic_weather_sun_day to R.drawable.cs_app_bg_weather_detail_code_00),
        "0n" to (R.drawable.cs_ic_weather_sunny_night to R.drawable.cs_app_bg_weather_detail_code_0n),
        "01" to (R.drawable.cs_ic_weather_cloudy_day to R.drawable.cs_app_bg_weather_detail_code_01),
        "1n" to (R.drawable.cs_ic_weather_cloudy_night to R.drawable.cs_app_bg_weather_detail_code_1n),
        "02" to (R.drawable.cs_ic_weather_overcast to R.drawable.cs_app_bg_weather_detail_code_02),
        "03" to (R.drawable.cs_ic_weather_rain to R.drawable.cs_app_bg_weather_detail_code_03),
        "3n" to (R.drawable.cs_ic_weather_rain to R.drawable.cs_app_bg_weather_detail_code_3n),
        "04" to (R.drawable.cs_ic_weather_thunder_shower to R.drawable.cs_app_bg_weather_detail_code_04),
        "07" to (R.drawable.cs_ic_weather_rain to R.drawable.cs_app_bg_weather_detail_code_07),
        "13" to (R.drawable.cs_ic_weather_snow to R.drawable.cs_app_bg_weather_detail_code_13),
        "18" to (R.drawable.cs_ic_weather_fog to R.drawable.cs_app_bg_weather_detail_code_18),
        "53" to (R.drawable.cs_ic_weather_haze to R.drawable.cs_app_bg_weather_detail_code_53)
    )

    /**
     * The icon and background of a code; clear, cloudy and shower skies take their night art when
     * the observation time ("HH:mm") is before sunrise or after sunset.
     */
    fun getIconInfo(code: String?, sunrise: String?, sunset: String?, observeTime: String?): IconInfo {
        /**
         * Plain string comparison, which follows time order only for zero-padded HH:mm: with a
         * sunrise of 06:10, an observation at 05:30 counts as night.
         */
        val night = observeTime != null && sunrise != null && sunset != null &&
                (observeTime < sunrise || observeTime >= sunset)
        /**
         * Only codes starting with 0 switch, and only when a night entry exists: 01 at night
         * becomes 1n, while 02 stays 02.
         */
        val key = if (night && code != null && code.startsWith("0") && "${code[1]}n" in icons) "${code[1]}n" else code
        /**
         * Unknown or null codes get the default icon on the 00 background.
         */
        val (icon, background) = icons[key] ?: (R.drawable.cs_ic_default_weather to R.drawable.cs_app_bg_weather_detail_code_00)
        return IconInfo(icon, BackgroundInfo(background))
    }

    /** The air quality level of an AQI. */
    @JvmStatic
    fun getAirInfo(aqi: Int): TextInfo? = when {
        aqi < 0 -> null
        // Upper bounds are inclusive: 50 is in the first level and 51 in the second.
        aqi <= 50 -> TextInfo("优")
        aqi <= 100 -> TextInfo("良")
        aqi <= 150 -> TextInfo("轻度污染")
        aqi <= 200 -> TextInfo("中度污染")
        else -> TextInfo("重度污染")
    }

    private val directions = arrayOf("北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风")

    /**
     * Adding 22 centres each 45-degree sector on its direction. For example, 350 gives 12, index
     * 0, the north word; 67 gives 89, index 1, the northeast word. Negative degrees wrap round
     * through floorMod.
     */
    fun formatWindDirection(degrees: Int): CharSequence = directions[Math.floorMod(degrees + 22, 360) / 45]

    /**
     * Titles missing from this list sort last and keep their order among themselves, as the sort
     * is stable.
     */
    private val suggestionOrder = listOf("穿衣指数", "紫外线指数", "感冒指数", "运动指数", "洗车指数")

    /** Puts the life suggestions in their display order. */
    fun sortSuggestions(list: MutableList<Weather.LMLiveSuggestionEntity>) =
        list.sortBy { suggestionOrder.indexOf(it.title).let { i -> if (i < 0) Int.MAX_VALUE else i } }
}
