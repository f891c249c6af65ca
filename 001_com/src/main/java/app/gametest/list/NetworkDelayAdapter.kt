/*
 * Shows a network-delay test row for each app. A row whose isTesting is true shows a spinning
 * progress image. Any other row shows delayText and a state badge, whose label, color and
 * background come from networkState.getStateInfo(). getCompletionPercent turns the number of
 * finished rows into overall progress. indexOfItem lets a caller find the row to refresh after an
 * AppInfo changes. Rows have no click handling.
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

class NetworkDelayAdapter(cxt: Context) :
    RecyclerView.Adapter<NetworkDelayAdapter.NetworkDelayViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(cxt)
    private val items = mutableListOf<AppInfo>()

    @SuppressLint("NotifyDataSetChanged")
    @MainThread
    fun setItems(data: List<AppInfo>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getCompletionPercent(): Int {
        // completedNum is a float so that the division below is not integer division.
        var completedNum = .0f
        items.forEach {
            if (!it.isTesting) {
                completedNum++
            }
        }
        // For example, 3 finished of 4 gives 3/4*100 = 75, and 1 of 3 gives 33.33, which is cut to
        // 33. An empty list gives 0f/0 = NaN, and toInt turns that into 0.
        return (completedNum / itemCount * 100).toInt()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetworkDelayViewHolder {
        val view = inflater.inflate(R.layout.item_game_test_network_testing_layout, parent, false)
        return NetworkDelayViewHolder(view)
    }

    override fun onBindViewHolder(holder: NetworkDelayViewHolder, position: Int) {
        if (position >= itemCount) {
            return
        }
        holder.bind(items[position])
    }

    fun indexOfItem(info: AppInfo): Int {
        // Returns the first entry equal to info by equals, or -1 when it is absent.
        return items.indexOf(info)
    }

    inner class NetworkDelayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val icon = itemView.findViewById<ImageView>(R.id.iv_app_icon)
        private val name = itemView.findViewById<TextView>(R.id.tv_app_name)
        private val delayValue = itemView.findViewById<TextView>(R.id.iv_net_delay_value)
        private val delayState = itemView.findViewById<TextView>(R.id.tv_delay_state)
        private val progress = itemView.findViewById<ImageView>(R.id.progress)
        /**
         * Each holder keeps one animator and reuses it across every item it is bound to.
         */
        private var loadingAnimator: Animator? = null

        fun bind(info: AppInfo) {
            icon.setImageResource(info.iconRes)
            name.text = info.appName
            if (info.isTesting) {
                progress.show()
                delayValue.gone()
                delayState.gone()
                // The animator is created once, with 1000 passed as its duration argument. Later
                // binds only restart it.
                if (loadingAnimator == null) {
                    loadingAnimator = AnimationHelper.createLoadingAnimator(progress, 1000)
                }
                loadingAnimator?.start()
            } else {
                progress.gone()
                delayValue.show()
                delayValue.text = info.delayText
                delayState.show()

                val stateInfo = info.networkState.getStateInfo()
                delayState.text = stateInfo.label
                delayState.setTextColor(stateInfo.textColor)
                delayState.setBackgroundResource(stateInfo.backgroundRes)
                // Cancelling here stops a spin that was left running when this holder last showed
                // a row still under test.
                loadingAnimator?.cancel()

                // A timeout badge gets a 14dp icon before its text and a smaller 10sp text. Every
                // other state clears the icon and restores 12sp, so a recycled holder never keeps
                // timeout styling.
                if (info.networkState == RuYiGameTestNetworkState.TIMEOUT) {
                    val drawable = AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.cs_ic_timeout
                    )
                    val iconSize = SystemInfo.dpToPx(itemView.context, 14)
                    // The bounds must be set here because setCompoundDrawablesRelative draws with
                    // the drawable's existing bounds. The null check skips this when the drawable
                    // can't be loaded.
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
