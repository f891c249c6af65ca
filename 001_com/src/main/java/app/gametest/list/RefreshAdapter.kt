/*
 * Shows the same testing and result rows as NetworkDelayAdapter, with two additions. The rows can
 * be tapped, and each tap is forwarded to the registered RefreshListener with the item and its
 * position. A refresh icon appears only on rows that have finished testing. setItems replaces the
 * whole list. indexOfItem finds a row to rebind once its AppInfo changes. clearAll drops the
 * listener as well as the rows.
 */
package app.gametest.list

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.MainThread
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import app.gametest.model.AppInfo
import com.obtarel.server.ctsprime.R
import com.obtarel.server.ctsprime.function.gametest.model.RuYiGameTestNetworkState
import com.obtarel.server.ctsprime.function.gametest.util.AnimationHelper
import com.obtarel.server.ctsprime.function.weather.util.gone
import com.obtarel.server.ctsprime.function.weather.util.show
import com.zenralix.matrix.SystemInfo

class RefreshAdapter(cxt: Context) : RecyclerView.Adapter<RefreshAdapter.RefreshViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(cxt)
    private val items = mutableListOf<AppInfo>()
    /**
     * This holds at most one listener. setListener replaces it, and clearAll sets it to null,
     * after which taps are ignored.
     */
    private var listener: RefreshListener? = null

    @SuppressLint("NotifyDataSetChanged")
    @MainThread
    fun setItems(data: List<AppInfo>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAll() {
        listener = null
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefreshViewHolder {
        val view = inflater.inflate(R.layout.item_game_test_report_layout, parent, false)
        return RefreshViewHolder(view)
    }

    override fun onBindViewHolder(holder: RefreshViewHolder, position: Int) {
        if (position >= itemCount) {
            return
        }
        holder.bind(items[position])
    }

    fun indexOfItem(info: AppInfo): Int {
        // Returns the first entry equal to info by equals, or -1 when it is absent.
        return items.indexOf(info)
    }

    fun setListener(listener: RefreshListener) {
        this.listener = listener
    }

    inner class RefreshViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val icon = itemView.findViewById<ImageView>(R.id.iv_app_icon)
        private val name = itemView.findViewById<TextView>(R.id.tv_app_name)
        private val delayValue = itemView.findViewById<TextView>(R.id.iv_net_delay_value)
        private val refresh = itemView.findViewById<ImageView>(R.id.iv_refresh)
        private val delayState = itemView.findViewById<TextView>(R.id.tv_delay_state)
        private val progress = itemView.findViewById<ImageView>(R.id.progress)
        private var loadingAnimator: Animator? = null
        /**
         * The item is set on each bind and read when the row is tapped. It is null before the
         * first bind, so an early tap does nothing.
         */
        private var item: AppInfo? = null

        init {
            itemView.setOnClickListener { v: View ->
                onItemClick(
                    this@RefreshViewHolder,
                    this@RefreshAdapter,
                    v
                )
            }
        }

        private fun onItemClick(
            vh: RefreshViewHolder,
            adapter: RefreshAdapter,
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
            // A row under test hides the delay, the badge and the refresh icon, and shows only the
            // progress image.
            if (info.isTesting) {
                progress.show()
                delayValue.gone()
                delayState.gone()
                refresh.gone()
                // The animator is created lazily once per holder, with 1000 as its duration
                // argument, and is restarted on every testing bind.
                if (loadingAnimator == null) {
                    loadingAnimator = AnimationHelper.createLoadingAnimator(progress, 1000)
                }
                loadingAnimator?.start()
            } else {
                progress.gone()
                delayValue.show()
                delayValue.text = info.delayText
                // The refresh icon is shown only once a result exists. A tap anywhere on the row
                // reaches the listener, not just a tap on this icon.
                refresh.show()
                delayState.show()
                val stateInfo = info.networkState.getStateInfo()
                delayState.text = stateInfo.label
                delayState.setTextColor(stateInfo.textColor)
                delayState.setBackgroundResource(stateInfo.backgroundRes)
                // Cancelling stops any spin left from an earlier testing bind of this recycled
                // holder.
                loadingAnimator?.cancel()

                // A timeout badge gets a 14dp icon and 10sp text. Other states clear the icon and
                // reset the text to 12sp, so styling never carries over between rows.
                if (info.networkState == RuYiGameTestNetworkState.TIMEOUT) {
                    val drawable = AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.cs_ic_timeout
                    )
                    val iconSize = SystemInfo.dpToPx(itemView.context, 14)
                    // The bounds are needed because setCompoundDrawablesRelative uses the
                    // drawable's current bounds. A null drawable is skipped.
                    drawable?.setBounds(0, 0, iconSize, iconSize)
                    delayState.setCompoundDrawablesRelative(drawable, null, null, null)
                    delayState.textSize = 10f
                } else {
                    delayState.setCompoundDrawablesRelative(null, null, null, null)
                    delayState.textSize = 12f
                }
            }
        }

    }

}
