/*
 * Shows detail rows as plain white TextViews built in code, one per WeatherDetailItem, each
 * reading the title and value joined by two spaces.
 */
package detail

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The picked day's detail rows: "title  value". */
class DayForecastAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<WeatherDetailItem> = emptyList()

    fun setItems(list: List<WeatherDetailItem>?) {
        // A null list is shown as empty, and the whole list is redrawn because no diff is
        // computed.
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Each row is a bare TextView with 12 px vertical padding and no inflated layout, which is why
     * binding can cast itemView straight to TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply {
        setTextColor(Color.WHITE)
        setPadding(0, 12, 0, 12)
    }) {}

    /**
     * For example, WeatherDetailItem("Humidity", "60%") shows as "Humidity  60%".
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = "${items[position].title}  ${items[position].value}"
    }
}
