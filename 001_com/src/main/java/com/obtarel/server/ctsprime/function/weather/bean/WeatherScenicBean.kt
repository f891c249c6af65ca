package com.obtarel.server.ctsprime.function.weather.bean

/** A scenic spot: its own id code and the area code of the district it lies in. */
class WeatherScenicBean(
    val areaCode: String,
    val idCode: String,
    val name: String,
    val latitude: Double?,
    val longitude: Double?
)
