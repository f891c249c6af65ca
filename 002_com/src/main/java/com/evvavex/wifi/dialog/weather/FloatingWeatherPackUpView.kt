/*
 * Shows a compact weather panel: construction inflates the data-bound layout into this view and
 * starts a background fetch from WeatherRepository. The fetch runs in GlobalScope, then switches
 * to the main thread to write the temperature, icon and background through bindWeather. It skips
 * that write when the view is detached or no result came back. loadJob ties the fetch to the
 * window: detaching cancels it, and reattaching restarts only a cancelled one.
 */
package com.evvavex.wifi.dialog.weather

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.evvavex.wifi.dialog.R
import databinding.FloatingWeatherPackUpLayoutBinding
import com.obtarel.server.ctsprime.function.weather.util.hide
import com.obtarel.server.ctsprime.function.weather.util.isAttached
import com.obtarel.server.ctsprime.function.weather.util.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nano.WeatherC

class FloatingWeatherPackUpView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The latest fetch, read by the attach and detach callbacks; each new load replaces it.
     */
    private var loadJob: Job? = null
    private var weatherCode = "00"  // 当前天气代码
    private var binding: FloatingWeatherPackUpLayoutBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.view_floating_weather_pack_up_layout, this, true)
        // The first fetch starts as soon as the layout exists, before any attach.
        loadWeatherData()
    }


    // 应用天气数据到UI界面
    @SuppressLint("SetTextI18n")
    private fun bindWeather(wea: WeatherC.GetWeatherResponse) {
        // Without a realtime block nothing changes, and weatherCode keeps its previous value ("00"
        // until the first bind).
        wea.realtime?.let {
            val temperatureText = "${it.temperature.toInt()}°"
            // The same code picks both the foreground icon and the background image below.
            weatherCode = it.code
            binding.temperatureText.text = temperatureText
            binding.weatherIcon.setImageResource(
                WeatherIconMapper.getWeatherIcon(
                    weatherCode
                )
            )
            binding.weatherBgIcon.setImageResource(
                WeatherIconMapper.getWeatherBackground(
                    weatherCode
                )
            )
        }
    }

    // A fetch cut short by a detach starts again when the view is back.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A job that finished normally is not rerun, so reattaching after a completed load keeps
        // the shown data.
        if (loadJob?.isCancelled == true) loadWeatherData()
    }

    // The fetch holds the view, so it ends when the view leaves its window.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadJob?.cancel()
    }

    /**
     * Toggles only the inner content layout; loading is not affected.
     */
    fun setContentViewVisible(isShow: Boolean) {
        if (isShow) {
            binding.packUpContentLayout.show()
        } else {
            binding.packUpContentLayout.hide()
        }
    }

    // 主动加载天气数据
    private fun loadWeatherData() {
        loadJob = GlobalScope.launch {
            val weather = WeatherRepository.getWeather()
            withContext(Dispatchers.Main) {
                // A result that arrives after the view left its window is dropped rather than
                // bound.
                if (isAttached.not()) return@withContext
                // A null result from the repository leaves the previous display in place.
                weather?.let {
                    bindWeather(it)
                }
            }
        }
    }
}
