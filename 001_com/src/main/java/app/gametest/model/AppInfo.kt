/*
 * Per-game state for the ping test list. The selection flag is plain, while the testing flag,
 * delay text and network state are volatile so values written by one thread are seen by another.
 */
package app.gametest.model

import com.obtarel.server.ctsprime.function.gametest.model.RuYiGameTestNetworkState

/**
 * A game of the ping test: its name, the host its delay is measured to ("host" or "host:port"),
 * its icon, whether it is picked, and the result of its last ping.
 */
class AppInfo(val appName: String, val host: String, val iconRes: Int) {

    val name: String
        get() = appName

    var isSelected = false

    @Volatile
    var isTesting = false

    @Volatile
    var delayText: CharSequence = ""

    /**
     * Starts as TIMEOUT, so a game reads as timed out until a result replaces it.
     */
    @Volatile
    var networkState = RuYiGameTestNetworkState.TIMEOUT
}
