/*
 * Lists installed-style apps as selectable rows. setItems replaces the whole list, and each holder
 * shows the icon, the name and a checkbox whose selected state mirrors AppInfo.isSelected. Taps
 * are forwarded to the single registered AppSelectListener along with the item and its position.
 * The adapter never flips isSelected itself, so the caller must change it and rebind. After
 * clearAll the listener is dropped, and taps reach nobody until setListener is called again.
 */
package app.gametest.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.MainThread
import androidx.recyclerview.widget.RecyclerView

import app.gametest.model.AppInfo
import com.obtarel.server.ctsprime.R

class AppSelectAdapter(cxt: Context) :
    RecyclerView.Adapter<AppSelectAdapter.AppSelectViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(cxt)
    /**
     * The list object is the adapter's own, but it holds the caller's AppInfo objects.
     * hasNoSelection therefore sees any isSelected change the caller makes on them.
     */
    private val items = mutableListOf<AppInfo>()
    private var listener: AppSelectListener? = null

    @SuppressLint("NotifyDataSetChanged")
    @MainThread
    fun setItems(data: List<AppInfo>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAll() {
        items.clear()
        notifyDataSetChanged()
        listener = null
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppSelectViewHolder {
        val view = inflater.inflate(R.layout.item_game_test_app_list_layout, parent, false)
        return AppSelectViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppSelectViewHolder, position: Int) {
        // This guard skips binding for a position beyond the current list size.
        if (position >= itemCount) {
            return
        }
        holder.bind(items[position])
    }

    /**
     * Returns true for an empty list as well, because nothing is selected there.
     */
    fun hasNoSelection(): Boolean {
        items.forEach {
            if (it.isSelected) {
                return false
            }
        }
        return true
    }

    fun setListener(listener: AppSelectListener) {
        this.listener = listener
    }

    inner class AppSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val icon = itemView.findViewById<ImageView>(R.id.iv_app_icon)
        private val name = itemView.findViewById<TextView>(R.id.tv_app_name)
        private val checkBox = itemView.findViewById<ImageView>(R.id.checkbox)
        /**
         * The item stays null until the first bind, so a tap before that is ignored.
         */
        private var item: AppInfo? = null

        init {
            itemView.setOnClickListener { v: View ->
                onItemClick(
                    this@AppSelectViewHolder,
                    this@AppSelectAdapter,
                    v
                )
            }
        }

        private fun onItemClick(
            vh: AppSelectViewHolder,
            adapter: AppSelectAdapter,
            v: View
        ) {
            vh.item?.let { item ->
                adapter.listener?.onItemClick(item, vh.adapterPosition)
            }
        }

        fun bind(info: AppInfo) {
            this.item = info
            icon.setImageResource(info.iconRes)
            name.text = info.appName
            // The checkbox is an ImageView, so its checked look comes from the selected state
            // rather than a checked property.
            checkBox.isSelected = info.isSelected
        }

    }

}
