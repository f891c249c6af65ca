/*
 * Hosts the game ping test in one container and replaces the page as the test moves on. Picking
 * games calls onGameSelectionChanged, which queues the pings before the progress page appears. The
 * loading observer then confirms the selection and shows the report, which reads the confirmed
 * games. Pages are not added to the back stack.
 */
package com.obtarel.server.ctsprime.function.gametest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.obtarel.server.ctsprime.R

/**
 * The game ping test: the picker, then the progress page while the picked games are pinged, then
 * the report. The pages share the activity's RuYiGameTestViewModel.
 */
class CsRuYiGameTestActivity : BaseActivity() {

    private lateinit var viewModel: RuYiGameTestViewModel

    companion object {
        @JvmStatic
        fun start(context: Context, source: String?) {
            val intent = Intent(context, CsRuYiGameTestActivity::class.java)
            intent.putExtra("source", source)
            // Lets callers pass a context that is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cs_activity_game_test_layout)
        viewModel = ViewModelProvider(this)[RuYiGameTestViewModel::class.java]
        // The loop posts loading=true whenever its queue runs empty; only the progress page
        // moves on to the report.
        viewModel.loading.observe(this) { done ->
            if (done == true && currentPage() is GameTestPingFragment) {
                // Clears the flag first, so the same true isn't handled again when the observer is
                // attached anew, since LiveData redelivers its last value.
                viewModel.clearLoading()
                // Must run before the report is created, because the report fills its list from
                // the confirmed games.
                viewModel.confirmSelection()
                showPage(GameTestReportFragment())
            }
        }
        viewModel.networkError.observe(this) { lost ->
            if (lost == true) {
                ConnectedTipView(this).show()
            }
        }
        // After recreation the fragment manager restores the page that was shown, so the list is
        // loaded and the picker shown only on a first start.
        if (savedInstanceState == null) {
            viewModel.loadGameList()
            showPage(GameTestFragment())
        }
    }

    /** Starts pinging the picked games and shows the progress page. */
    fun onGameSelectionChanged() {
        viewModel.enqueueSelected()
        showPage(GameTestPingFragment())
    }

    private fun currentPage() = supportFragmentManager.findFragmentById(R.id.fl_game_test_container)

    private fun showPage(page: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fl_game_test_container, page).commit()
    }
}
