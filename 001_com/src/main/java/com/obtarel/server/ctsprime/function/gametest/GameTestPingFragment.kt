/*
 * Lists the games being pinged with their delays and a completion percent, read from the shared
 * view model and the adapter. Every change of currentGame rebinds all rows and updates the
 * percent.
 */
package com.obtarel.server.ctsprime.function.gametest

import androidx.recyclerview.widget.LinearLayoutManager
import app.gametest.list.NetworkDelayAdapter
import com.obtarel.server.ctsprime.R
import databinding.CsFragmentGameTestPingBindingImpl

/** The progress page: the picked games, each with its delay as its ping comes back. */
class GameTestPingFragment : BaseGameTestFragment<CsFragmentGameTestPingBindingImpl>() {

    private lateinit var adapter: NetworkDelayAdapter

    override fun getBindLayoutId(): Int = R.layout.cs_fragment_game_test_ping

    override fun initData() {
        adapter = NetworkDelayAdapter(requireContext())
        binding.rvPingList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPingList.adapter = adapter
        adapter.setItems(viewModel.selectedGames.value.orEmpty())
    }

    override fun initObservers() {
        // Posted values can merge, so every row is rebound rather than only the reported one.
        viewModel.currentGame.observe(viewLifecycleOwner) {
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
            showProgress()
        }
        // Shows the percent at once, before the first ping reports.
        showProgress()
    }

    private fun showProgress() {
        binding.tvProgress.text = getString(R.string.game_test_progress, adapter.getCompletionPercent())
    }
}
