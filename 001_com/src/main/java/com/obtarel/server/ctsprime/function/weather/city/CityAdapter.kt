/*
 * Lists places as text rows and hands a tapped place to the callback. A row whose area code is in
 * the saved-code set is shown in the accent colour with an added mark. Items and saved codes are
 * set separately, and each setter redraws the whole list.
 */
package com.obtarel.server.ctsprime.function.weather.city

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.server.ctsprime.R
import com.obtarel.server.ctsprime.function.weather.bean.WeatherCityBean

/** A list of places to pick; saved ones are marked. */
class CityAdapter(private val onClick: (WeatherCityBean) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<WeatherCityBean> = emptyList()
    private var addedCodes: Set<String> = emptySet()

    fun setItems(list: List<WeatherCityBean>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    fun setAddedCodes(codes: Set<String>?) {
        // A null set clears every mark.
        addedCodes = codes ?: emptySet()
        notifyDataSetChanged()
    }

    /**
     * Compares only the area code against the set, so the set must hold bare area codes for any
     * mark to show.
     */
    operator fun contains(bean: WeatherCityBean) = bean.code in addedCodes

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Converts 16 dp to pixels, used on all four sides.
        val pad = (16 * parent.resources.displayMetrics.density).toInt()
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(pad, pad, pad, pad)
            textSize = 15f
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        val added = contains(bean)
        (holder.itemView as TextView).apply {
            text = if (added) "${bean.name}  已添加" else bean.name
            setTextColor(resources.getColor(if (added) R.color.common_button_start else R.color.text_primary, null))
            setOnClickListener { onClick(bean) }
        }
    }
}
