package detail

/** One row of the details: its title and value. */
data class WeatherDetailItem(val title: String, val value: String)
