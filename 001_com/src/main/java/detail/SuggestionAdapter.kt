/*
 * Lists life suggestions as white TextViews built in code, each with title and level on one line,
 * the advice below, and an icon chosen by the title. Callers set the items and optionally a click
 * listener, and every bound row forwards taps with its own entity.
 */
package detail

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.server.ctsprime.R
import nano.Weather

/** The picked day's life suggestions: icon, title, level and advice. */
class SuggestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface OnSuggestionClickListener {
        fun onSuggestionClick(suggestion: Weather.LMLiveSuggestionEntity)
    }

    private var items: List<Weather.LMLiveSuggestionEntity> = emptyList()
    private var listener: OnSuggestionClickListener? = null

    /**
     * Icons are keyed by the exact title text; a title not in this map gets no icon.
     */
    private val icons = mapOf(
        "穿衣指数" to R.drawable.cs_icon_cold_index, "紫外线指数" to R.drawable.cs_icon_sun_index,
        "感冒指数" to R.drawable.cs_icon_medicine_index, "运动指数" to R.drawable.cs_icon_smile_index,
        "洗车指数" to R.drawable.cs_icon_washcar_index
    )

    /**
     * Only one listener is kept; setting another replaces the previous one.
     */
    fun setOnSuggestionClickListener(listener: OnSuggestionClickListener) {
        this.listener = listener
    }

    /**
     * A null list is shown as empty, and the whole list is redrawn.
     */
    fun setItems(list: List<Weather.LMLiveSuggestionEntity>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply {
        setTextColor(Color.WHITE)
        setPadding(0, 12, 0, 12)
        // Leaves a 16 px gap between the left icon and the text.
        compoundDrawablePadding = 16
    }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).apply {
            // Title and level share the first line, separated by one space, and the advice follows
            // after a newline.
            text = "${item.title} ${item.level}\n${item.detail}"
            // A resource id of 0 clears the left drawable, so untitled matches show text only and
            // a recycled row never keeps an earlier row's icon.
            setCompoundDrawablesWithIntrinsicBounds(icons[item.title] ?: 0, 0, 0, 0)
            // The listener field is read at tap time, so one set after binding still gets clicks;
            // with none set, a tap does nothing.
            setOnClickListener { listener?.onSuggestionClick(item) }
        }
    }
}
