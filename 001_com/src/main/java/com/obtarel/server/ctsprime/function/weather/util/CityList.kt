/*
 * Reads the bundled list into memory on first use, then filters it by code shape to give
 * provinces, cities, districts, scenic spots, name matches and the nearest district. Name search
 * matches any six-digit entry, provinces too, by a case-sensitive substring of the trimmed text,
 * and blank text gives nothing. nearest throws when the list holds no district.
 */
package com.obtarel.server.ctsprime.function.weather.util

import app.AppConstants
import com.obtarel.server.ctsprime.function.weather.bean.WeatherCityBean
import com.obtarel.server.ctsprime.function.weather.bean.WeatherScenicBean

/**
 * The bundled city list, assets/cities.txt: one place a line, "code name latitude longitude". The
 * code tells the level: XX0000 a province or municipality, XXYY00 a city, other six-digit codes a
 * district, and eight digits a scenic spot in the district of its first six.
 */
object CityList {

    class Entry(val code: String, val name: String, val latitude: Double, val longitude: Double)

    @Volatile
    private var entries: List<Entry>? = null

    /**
     * A line with fewer than four space-separated fields, or a coordinate that is not a number,
     * throws.
     */
    fun entries(): List<Entry> = entries ?: AppConstants.appContext.assets.open("cities.txt")
        .bufferedReader().readLines().filter { it.isNotBlank() }
        .map { val p = it.trim().split(' '); Entry(p[0], p[1], p[2].toDouble(), p[3].toDouble()) }
        .also { entries = it }

    fun find(code: String?) = entries().firstOrNull { it.code == code }

    /**
     * Names the province and city from the code: 123456 looks up 120000 and 123400, and either
     * name stays null when absent.
     */
    fun city(e: Entry) = WeatherCityBean(e.code, e.name, e.latitude, e.longitude, null,
        find(e.code.take(2) + "0000")?.name, find(e.code.take(4) + "00")?.name)

    private fun areas(test: (String) -> Boolean) = entries().filter { it.code.length == 6 && test(it.code) }.map(::city)

    fun provinces() = areas { it.endsWith("0000") }

    /**
     * Cities are the province's six-digit codes that end in 00 but not in 0000.
     */
    fun cities(province: WeatherCityBean) =
        areas { it.startsWith(province.code.take(2)) && it.endsWith("00") && !it.endsWith("0000") }

    /** The districts whose code starts with the prefix: a city's first four digits, a municipality's two. */
    fun districts(prefix: String) = areas { it.startsWith(prefix) && !it.endsWith("00") }

    fun scenics() = entries().filter { it.code.length == 8 }
        .map { WeatherScenicBean(it.code.take(6), it.code, it.name, it.latitude, it.longitude) }

    /** The districts and cities whose name holds the text. */
    fun search(text: String) = if (text.isBlank()) emptyList() else areas { true }.filter { it.name.contains(text.trim()) }

    fun distance(lat: Double, lon: Double, e: Entry): Double {
        // Shrinks the longitude gap by the cosine of the latitude, since degrees east get shorter
        // away from the equator. The result stays squared, so it is good only for comparing.
        val dx = (e.longitude - lon) * Math.cos(Math.toRadians(lat))
        return dx * dx + (e.latitude - lat) * (e.latitude - lat)
    }

    /** The district nearest to the point. */
    fun nearest(lat: Double, lon: Double) =
        entries().filter { it.code.length == 6 && !it.code.endsWith("00") }.minByOrNull { distance(lat, lon, it) }!!
}
