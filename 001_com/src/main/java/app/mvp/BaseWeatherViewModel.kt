/*
 * Finds the device's position and publishes it for the weather pages. requestLocation checks
 * permission, then takes a cached fix or waits for a fresh one. Every path ends either in located,
 * which maps the coordinates to the nearest listed district and posts a LocationInfo, or in fail,
 * which posts the failed state and its reason. Results go through postValue, so observers receive
 * them on the main thread.
 */
package app.mvp

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.AppConstants
import com.obtarel.server.ctsprime.function.weather.util.CityList
import com.obtarel.server.ctsprime.util.LocationPermissionUtil

/** Locates the device for the weather pages and names the place after the city list. */
open class BaseWeatherViewModel : ViewModel() {

    /** A located place: its coordinates, and the nearest district's code and name. */
    data class LocationInfo(
        val latitude: Double, val longitude: Double, val cityCode: String, val cityName: String,
        val scenicCode: String? = null, val address: String = cityName
    ) {
        /**
         * Aliases for callers that use cityId or the call-style accessors; each returns the
         * matching constructor value.
         */
        val cityId get() = cityCode
        fun latitude() = latitude
        fun longitude() = longitude
        fun name() = cityName
    }

    enum class LoadState { LOCATE_FAILED }

    class LocateFailure(val reason: String)

    private val locationInfo = MutableLiveData<LocationInfo>()
    val loadStateLiveData = MutableLiveData<LoadState>()
    val locateFailData = MutableLiveData<LocateFailure>()

    fun getLocationInfoLiveData(): LiveData<LocationInfo> = locationInfo

    fun getLocationInfo(): LiveData<LocationInfo> = locationInfo

    fun refreshLocation() = requestLocation()

    /**
     * Locates through the system's LocationManager: the newest last known fix of the enabled
     * providers, else the next fix within 15 s.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        val context = AppConstants.appContext
        if (!LocationPermissionUtil.PermissionChecker.hasPermission(context)) return fail("no permission")
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = manager.getProviders(true)
        // getProviders(true) lists only enabled providers, and among their cached fixes the
        // greatest timestamp wins: a network fix from 10 s ago beats a GPS fix from an hour ago.
        providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let { return located(it) }
        // Checked after the cached fixes, because with no enabled providers there is nothing
        // cached and nothing to wait for.
        if (providers.isEmpty()) return fail("location is off")
        val handler = Handler(Looper.getMainLooper())
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // One listener serves every provider, so the first fix from any of them stops all
                // updates and cancels the pending timeout; later fixes post no second result.
                manager.removeUpdates(this)
                handler.removeCallbacksAndMessages(null)
                located(location)
            }
        }
        providers.forEach { manager.requestLocationUpdates(it, 0L, 0f, listener, Looper.getMainLooper()) }
        // If no fix arrives within 15 000 ms, the listener is removed and the request fails.
        handler.postDelayed({ manager.removeUpdates(listener); fail("no fix") }, 15000)
    }

    private fun located(location: Location) {
        val place = CityList.nearest(location.latitude, location.longitude)
        val city = CityList.city(place)
        // The address puts the city before the district name, or the province when the city is
        // null, or nothing when both are null.
        locationInfo.postValue(LocationInfo(location.latitude, location.longitude, place.code, place.name,
            address = (city.city ?: city.province ?: "") + place.name))
    }

    private fun fail(reason: String) {
        loadStateLiveData.postValue(LoadState.LOCATE_FAILED)
        locateFailData.postValue(LocateFailure(reason))
    }
}
