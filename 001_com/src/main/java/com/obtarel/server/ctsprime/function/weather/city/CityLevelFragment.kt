/*
 * Builds the drill-down tab in code: a back link above a list fed by the view model's places and
 * saved codes. Each tap goes one level deeper until the district level. There the place is saved
 * and selected, the result is set to OK, the detail page opens and this picker closes.
 */
package com.obtarel.server.ctsprime.function.weather.city

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.server.ctsprime.R
import com.obtarel.server.ctsprime.function.weather.bean.WeatherCityBean
import com.obtarel.server.ctsprime.function.weather.details.CsClusterActivity
import com.obtarel.server.ctsprime.function.weather.util.CityList
import com.obtarel.server.ctsprime.function.weather.util.WeatherUtil

/** The level search tab: province, then city, then district; a district is saved and its details open. */
class CityLevelFragment : Fragment() {

    private lateinit var model: ChooseCityFragmentViewModel
    private val adapter = CityAdapter { onCityClicked(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so the level stack lives as long as the fragment, not the
        // activity.
        model = ViewModelProvider(this).get(ChooseCityFragmentViewModel::class.java)
        val back = TextView(requireContext()).apply {
            text = "返回上一级"
            setPadding(48, 24, 48, 24)
            setTextColor(resources.getColor(R.color.common_button_start, null))
            // Pops one level, never past the provinces, and feeds the adapter straight from the
            // stack.
            setOnClickListener { model.getLevelStack().back(); adapter.setItems(model.getLevelStack().current()?.getCities()) }
        }
        val list = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CityLevelFragment.adapter
        }
        model.getCityList().observe(viewLifecycleOwner) { adapter.setItems(it) }
        model.getAddedCities().observe(viewLifecycleOwner) { adapter.setAddedCodes(it) }
        model.loadCities()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(back)
            addView(list)
        }
    }

    private fun onCityClicked(bean: WeatherCityBean) {
        val stack = model.getLevelStack()
        // The checks run in this order. A district level saves first. A province with no cities
        // opens its districts at once. The first level opens cities, and a deeper level opens a
        // city's districts. At the city level, cities(bean) lists the province's cities and is not
        // empty, so a city falls through to showDistricts.
        when {
            stack.current()?.isLastLevel() == true -> {
                WeatherUtil.saveCity(bean)
                requireActivity().setResult(Activity.RESULT_OK)
                CsClusterActivity.launch(requireActivity())
                requireActivity().finish()
            }
            CityList.cities(bean).isEmpty() -> model.showMunicipalityDistricts(bean)
            stack.getLevel() == 1 -> model.showCities(bean)
            else -> model.showDistricts(bean)
        }
    }
}
