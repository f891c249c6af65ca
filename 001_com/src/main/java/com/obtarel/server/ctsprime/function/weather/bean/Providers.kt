/*
 * Wraps a saved city, a saved scenic spot or the located place as a home title entry. Each entry
 * reports its display name and whether it is the located one. Each one writes itself to a Parcel
 * as a single two-string array, code first and name second.
 */
package com.obtarel.server.ctsprime.function.weather.bean

import android.os.Parcel

/** A saved city or district. */
class CityProvider(val bean: WeatherCityBean) : HomeTitleProvider {
    override fun isLocated() = false
    override fun name() = bean.name
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeStringArray(arrayOf(bean.areaCode, bean.name))
}

/** A saved scenic spot. */
class ScenicProvider(val bean: WeatherScenicBean) : HomeTitleProvider {
    override fun isLocated() = false
    override fun name() = bean.name
    override fun describeContents() = 0
    /**
     * Writes the spot's own id code, not the area code of the district it lies in.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeStringArray(arrayOf(bean.idCode, bean.name))
}

/** The device's located place, named after the nearest district of the city list. */
class GpsProvider(val areaCode: String, val placeName: String) : HomeTitleProvider {
    override fun isLocated() = true
    override fun name() = placeName
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeStringArray(arrayOf(areaCode, placeName))
}
