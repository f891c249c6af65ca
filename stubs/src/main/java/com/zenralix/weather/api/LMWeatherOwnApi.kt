// Stand-in for the weather service (a remote service, not rebuilt): each answer is computed from
// the request (the place, the start date, the days and hours asked) and the place's coordinates in
// the bundled city list, with a climate model of latitude and season and a per-place, per-day
// variation; nothing is fixed. With no network every call fails, as a remote call would.
package com.zenralix.weather.api

import android.icu.util.ChineseCalendar
import com.blankj.utilcode.util.NetworkUtils
import com.obtarel.server.ctsprime.function.weather.util.CityList
import nano.Weather
import nano.WeatherC
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random
import kotlin.concurrent.thread
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.tan

class LMWeatherOwnApi private constructor() {

    companion object {
        private val api = LMWeatherOwnApi()

        @JvmStatic
        fun getInstance() = api
    }

    class Response<T>(private val success: Boolean, private val payload: T?) {
        fun isSuccess() = success
        fun getData() = payload
    }

    class HotList(@JvmField val cities: Array<Weather.LMHotCityEntity>, @JvmField val scenics: Array<Weather.LMHotScenicEntity>)

    /**
     * The hot cities (each province's capital, or the municipality itself) and the scenic spots,
     * nearest to the point first; (0, 0) means no point and keeps the list's order.
     */
    fun getHotList(lat: Double, lon: Double): Response<HotList> {
        if (!NetworkUtils.isConnected()) return Response(false, null)
        val near = compareBy<CityList.Entry> { if (lat == 0.0 && lon == 0.0) 0.0 else CityList.distance(lat, lon, it) }
        val cities = CityList.provinces().map { CityList.find(it.code.take(2) + "0100") ?: CityList.find(it.code)!! }
            .sortedWith(near).map { e ->
                Weather.LMHotCityEntity().apply { city = e.name; areaCode = e.code; latitude = e.latitude; longitude = e.longitude }
            }
        val spots = CityList.entries().filter { it.code.length == 8 }.sortedWith(near).map { e ->
            Weather.LMHotScenicEntity().apply { name = e.name; idCode = e.code; areaCode = e.code.take(6); latitude = e.latitude; longitude = e.longitude }
        }
        return Response(true, HotList(cities.toTypedArray(), spots.toTypedArray()))
    }

    /** The weather of the place with this code for the days from selectedDay (today if none). */
    suspend fun requestDetailWeather(
        locationKey: String?, cityName: String?, areaName: String?, cityPinyin: String?, days: Int, hours: Int,
        selectedDay: String?, levelCode: String?, departCode: String?
    ): Weather.DetailWeatherInfoResponse = call {
        val place = CityList.find(locationKey) ?: throw IOException("unknown place $locationKey")
        val start = Calendar.getInstance()
        runCatching { start.time = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(selectedDay!!)!! }
        Weather.DetailWeatherInfoResponse().apply {
            this.days = Array(days) { i -> day(place, (start.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, i) }, hours) }
        }
    }

    /** The weather of the place with this code right now. */
    suspend fun getWeather(code: String?): WeatherC.GetWeatherResponse = call {
        val place = CityList.find(code) ?: throw IOException("unknown place $code")
        val now = day(place, Calendar.getInstance(), 0).realTime
        WeatherC.GetWeatherResponse().apply {
            location = WeatherC.Location().apply { this.code = place.code; name = place.name }
            realtime = WeatherC.Realtime().apply { temperature = now.temperature; this.code = now.weatherCode }
        }
    }

    /** Answers on another thread, always through the continuation, as a network call does. */
    private suspend fun <T> call(work: () -> T): T = suspendCoroutineUninterceptedOrReturn { cont: Continuation<T> ->
        thread(isDaemon = true) {
            cont.intercepted().resumeWith(runCatching {
                if (!NetworkUtils.isConnected()) throw IOException("no network")
                work()
            })
        }
        COROUTINE_SUSPENDED
    }

    private val codes = arrayOf("00", "00", "01", "01", "02", "03", "04", "07", "18", "53")
    private val texts = mapOf("00" to "晴", "01" to "多云", "02" to "阴", "03" to "阵雨", "04" to "雷阵雨",
        "07" to "小雨", "13" to "阵雪", "18" to "雾", "53" to "霾")

    private fun hhmm(hours: Double) = String.format(Locale.US, "%02d:%02d", hours.toInt(), ((hours % 1) * 60).toInt())

    private fun day(place: CityList.Entry, date: Calendar, hours: Int): Weather.DayWeather {
        val lat = place.latitude
        val doy = date.get(Calendar.DAY_OF_YEAR)
        val r = Random(place.code.hashCode() * 31L + date.get(Calendar.YEAR) * 400L + doy)
        val mean = 28 - 0.55 * (lat - 18) - 0.4 * lat * cos(2 * PI * (doy - 20) / 365) + r.nextInt(5) - 2
        val min = (mean - 4 - r.nextInt(3)).roundToInt()
        val max = (mean + 4 + r.nextInt(3)).roundToInt()
        var code = codes[r.nextInt(codes.size)]
        if (max < 3 && code in setOf("03", "04", "07")) code = "13"
        val wet = code in setOf("03", "04", "07", "13", "18")
        val aqi = 20 + r.nextInt(130) + if (code == "53") 120 else 0
        // Sunrise and sunset from the day length at this latitude, noon shifted by longitude (UTC+8).
        val decl = Math.toRadians(23.44) * sin(2 * PI * (284 + doy) / 365)
        val half = Math.toDegrees(acos((-tan(Math.toRadians(lat)) * tan(decl)).coerceIn(-1.0, 1.0))) / 15
        val noon = 12 + (120 - place.longitude) / 15
        val nowHour = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) + it.get(Calendar.MINUTE) / 60.0 }
        val today = Calendar.getInstance().let { it.get(Calendar.YEAR) == date.get(Calendar.YEAR) && it.get(Calendar.DAY_OF_YEAR) == doy }
        val wind = 1 + r.nextInt(60) / 10.0
        fun temperatureAt(h: Double) = min + (max - min) * (1 - cos(2 * PI * (h - 4) / 24)) / 2
        fun hour(h: Int) = Weather.Hour().apply {
            time = hhmm(h % 24.0); weatherCode = code; temperature = temperatureAt(h.toDouble()).roundToInt()
            windSpeed = (wind + r.nextInt(3) - 1).roundToInt().coerceAtLeast(0)
        }
        val realTime = Weather.LMWeatherRealTimeEntity().apply {
            weatherCode = code; weatherText = texts[code]; minTemp = min; maxTemp = max
            temperature = temperatureAt(if (today) nowHour else 14.0).toFloat()
            latitude = lat; longitude = place.longitude
            this.aqi = aqi; airQuality = level(aqi); percent = (aqi * 100 / 300).coerceAtMost(100)
            detailText = "空气${airQuality}，AQI $aqi"
            humidity = if (wet) 80 + r.nextInt(16) else 30 + r.nextInt(40)
            pressure = 1000 + r.nextInt(25); windDirection = r.nextInt(8) * 45; windSpeed = wind
            summaryTitle = "体感温度"; summaryValue = "${(temperature - wind / 2).roundToInt()}°"
            sunrise = hhmm(noon - half); sunset = hhmm(noon + half)
            observeTime = if (today) hhmm(nowHour) else "14:00"
        }
        val lunar = ChineseCalendar(date.time)
        return Weather.DayWeather().apply {
            this.date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date.time)
            this.realTime = realTime
            this.hours = Array(hours) { hour(it) }
            forecasts = arrayOf(hour(14), hour(26))
            calendar = Weather.LMLiveCalendarEntity().apply {
                solarDate = SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(date.time)
                week = "星期" + "日一二三四五六"[date.get(Calendar.DAY_OF_WEEK) - 1]
                val month = lunar.get(ChineseCalendar.MONTH)
                lunarDate = (if (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else "") +
                        "正二三四五六七八九十冬腊"[month] + "月" + lunarDay(lunar.get(ChineseCalendar.DAY_OF_MONTH))
            }
            suggestions = suggestions((min + max) / 2, max - min, code, wet, aqi)
        }
    }

    private fun lunarDay(d: Int) = when (d) {
        10 -> "初十"; 20 -> "二十"; 30 -> "三十"; else -> "${"初十廿"[d / 10]}${"一二三四五六七八九"[d % 10 - 1]}"
    }

    private fun level(aqi: Int) = when {
        aqi <= 50 -> "优"; aqi <= 100 -> "良"; aqi <= 150 -> "轻度污染"; aqi <= 200 -> "中度污染"; else -> "重度污染"
    }

    private fun suggestions(mean: Int, range: Int, code: String, wet: Boolean, aqi: Int) = arrayOf(
        tip("洗车指数", if (wet) "不宜" else "适宜", if (wet) "有降水，洗车后容易再弄脏" else "天气较好，适合洗车"),
        tip("运动指数", if (wet || aqi > 150) "较不宜" else "适宜", if (wet || aqi > 150) "建议在室内运动" else "适合户外运动"),
        tip("感冒指数", if (range >= 10 || mean < 5) "易发" else "少发", if (range >= 10 || mean < 5) "温差较大，注意增减衣物" else "感冒风险较低"),
        tip("紫外线指数", if (code == "00") "强" else if (code == "01") "中等" else "弱", if (code == "00") "外出请涂抹防晒霜" else "紫外线不强，无需特别防护"),
        when {
            mean < 5 -> tip("穿衣指数", "寒冷", "建议穿棉衣、羽绒服")
            mean < 15 -> tip("穿衣指数", "较冷", "建议穿外套、毛衣")
            mean < 25 -> tip("穿衣指数", "舒适", "建议穿长袖衬衫、薄外套")
            else -> tip("穿衣指数", "炎热", "建议穿短袖、短裤")
        }
    )

    private fun tip(title: String, level: String, detail: String) =
        Weather.LMLiveSuggestionEntity().also { it.title = title; it.level = level; it.detail = detail }
}
