/*
 * Holds one place of the city list or the weather service, keyed by its area code, with optional
 * coordinates and parent names.
 */
package com.obtarel.server.ctsprime.function.weather.bean

/**
 * A province, city or district of the bundled city list, or a hot city of the weather service.
 * Its id and code are its area code.
 */
class WeatherCityBean @JvmOverloads constructor(
    val areaCode: String,
    val name: String,
    val latitude: Double?,
    val longitude: Double?,
    val geocode: String?,
    val province: String? = null,
    val city: String? = null
) {
    /**
     * The id argument is dropped: the area code comes from code, and the coordinates and geocode
     * stay null.
     */
    constructor(id: String, name: String, province: String?, city: String?, code: String) :
            this(code, name, null, null, null, province, city)

    val id: String get() = areaCode
    val code: String get() = areaCode

    override fun toString() = "$areaCode $name"
}
