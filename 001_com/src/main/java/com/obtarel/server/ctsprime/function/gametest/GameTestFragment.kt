/*
 * Shows the game list as a four-column grid of selectable items and lets the user start a test on
 * the chosen games or select them all. The list comes from the shared view model's gameList
 * LiveData and is handed to the adapter. Tapping an item flips its isSelected flag in place, and
 * the action button is enabled and fully opaque only while the adapter reports a selection. Both
 * buttons are throttled, and after acting they call back into the hosting activity when it is a
 * CsRuYiGameTestActivity.
 */
package com.obtarel.server.ctsprime.function.gametest

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.gametest.list.AppSelectAdapter
import app.gametest.list.AppSelectListener
import analytics.EventTracker
import com.obtarel.server.ctsprime.function.gametest.util.ClickThrottle
import com.obtarel.server.ctsprime.util.ViewUtils
import app.gametest.model.AppInfo
import databinding.FragmentGameTestBinding

class GameTestFragment : BaseGameTestFragment<FragmentGameTestBinding>() {

    /**
     * Created in initRecyclerView, then cleared and dropped in onDestroyView, so it lives only as
     * long as the view.
     */
    private var adapter: AppSelectAdapter? = null

    override fun getBindLayoutId(): Int = 2114584653

    override fun initObservers() {
        super.initObservers()

        viewModel.gameList.observe(this, Observer { appInfoList ->
            submitGameList(appInfoList)
        })
    }


    /**
     * Runs before initObservers, so the adapter already exists when the first list arrives.
     */
    override fun initData() {
        setupStatusBar(requireActivity())
        initRecyclerView()
        initActionButtons()
        EventTracker.getInstance(context).logEvent("event_game_test_page_show")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter?.clearAll()
        adapter = null
    }


    fun initRecyclerView() {
        val contextIns = requireContext()
        adapter = AppSelectAdapter(contextIns)

        binding.ivBack.setOnClickListener {
            this.activity?.onBackPressed()
        }

        binding.rvGameList.run {
            layoutManager = GridLayoutManager(contextIns, 4)
            adapter = this@GameTestFragment.adapter
            // Change animations are turned off so that notifyItemChanged on a toggle redraws the
            // item without a cross-fade.
            itemAnimator?.run {
                if (this is SimpleItemAnimator) {
                    supportsChangeAnimations = false
                }
            }
        }
    }

    fun initActionButtons() {
        // Starts half transparent, and is brought to full alpha only once an item is selected.
        binding.tvActionBut.setAlpha(0.5f)
        adapter?.setListener(object : AppSelectListener {
            override fun onItemClick(app: AppInfo, position: Int) {
                app.isSelected = !app.isSelected
                adapter?.apply {
                    notifyItemChanged(position)
                    binding.tvActionBut.isEnabled = hasNoSelection().not()
                    if (hasNoSelection().not()) {
                        binding.tvActionBut.setAlpha(1f)
                    } else {
                        binding.tvActionBut.setAlpha(0.5f)
                    }
                }
            }
        })

        // 开始测速
        ViewUtils.addClickAnimation(binding.tvActionBut)
        binding.tvActionBut.setOnClickListener {
            if (ClickThrottle.allowClick()) {
                reportChooseGameClick()
                refreshParentActivity()
            }
        }

        // 全选
        ViewUtils.addClickAnimation(binding.ruyiTvAllSelected)
        binding.ruyiTvAllSelected.setOnClickListener {
            if (ClickThrottle.allowClick()) {
                viewModel.selectAll()
                refreshParentActivity()
            }
        }
    }

    fun reportChooseGameClick() {
        val sb = StringBuilder()
        // Builds the selected names joined by commas with a trailing comma, so two picks A and B
        // give "A,B,".
        viewModel.collectSelectedGames().forEach {
            sb.append(it.name).append(",")
        }
        EventTracker.getInstance(context).logEventWithParam("event_choose_game_click","choose",sb.toString())
    }

    fun refreshParentActivity() {
        // activity may be null once detached; the is check then fails and nothing is called.
        activity.let {
            if (it is CsRuYiGameTestActivity) {
                it.onGameSelectionChanged()
            }
        }
    }

    fun setupStatusBar(activity: Activity?) {
        activity?.window?.let {
            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            it.statusBarColor = Color.parseColor("#33000000")
        }
    }

    /**
     * A null list is ignored, which leaves the adapter's current items in place.
     */
    private fun submitGameList(list: List<AppInfo>?) {
        if (list != null) {
            adapter?.setItems(list)
        }
    }

}
