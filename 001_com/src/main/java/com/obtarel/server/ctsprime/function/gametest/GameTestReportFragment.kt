/*
 * Shows the confirmed games with their ping results and pings a game again when its row is tapped.
 * The new ping goes through the shared view model's queue, and each change of currentGame rebinds
 * every row.
 */
package com.obtarel.server.ctsprime.function.gametest

import androidx.recyclerview.widget.LinearLayoutManager
import app.gametest.list.RefreshAdapter
import app.gametest.list.RefreshListener
import app.gametest.model.AppInfo
import com.obtarel.server.ctsprime.R
import databinding.CsFragmentGameTestReportBindingImpl
import ping.PingTask

/** The report: each tested game's delay and state; tapping a game pings it again. */
class GameTestReportFragment : BaseGameTestFragment<CsFragmentGameTestReportBindingImpl>(),
    RefreshListener {

    private lateinit var adapter: RefreshAdapter

    override fun getBindLayoutId(): Int = R.layout.cs_fragment_game_test_report

    override fun initData() {
        adapter = RefreshAdapter(requireContext())
        adapter.setListener(this)
        binding.rvReportList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvReportList.adapter = adapter
        // Filled from the games that were confirmed just before this page was shown.
        adapter.setItems(viewModel.confirmedGames.value.orEmpty())
    }

    override fun initObservers() {
        viewModel.currentGame.observe(viewLifecycleOwner) {
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    override fun onItemClick(item: AppInfo, position: Int) {
        viewModel.addTask(PingTask(item))
        // Rebinds the tapped row at once, so it can show its new state before the ping reports.
        adapter.notifyItemChanged(position)
    }
}
