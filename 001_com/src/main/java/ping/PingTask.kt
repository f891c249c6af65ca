/*
 * The constructor flags the game as testing. ping() then runs measure() on the calling thread,
 * writes the delay text and a state bucket into the same AppInfo, and clears the flag. measure()
 * returns -1 for any failure, which shows as "--" and TIMEOUT.
 */
package ping

import app.gametest.model.AppInfo
import com.obtarel.server.ctsprime.function.gametest.model.RuYiGameTestNetworkState
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Measures the delay to a game's host: the time a TCP connection to it takes ("host:port", port
 * 80 when none is given). The game shows as testing from the moment it is queued.
 */
class PingTask(val appInfo: AppInfo) {

    init {
        appInfo.isTesting = true
    }

    /** Blocks until the host answers or TIMEOUT_MS pass; an unreachable host is a timeout. */
    fun ping() {
        val delay = measure()
        appInfo.delayText = if (delay < 0) "--" else "${delay}ms"
        // Buckets go by upper bound: 45 ms is EXCELLENT, 100 ms is GOOD and 151 ms is VERY_BAD. A
        // 0 ms connect counts as EXCELLENT.
        appInfo.networkState = when {
            delay < 0 -> RuYiGameTestNetworkState.TIMEOUT
            delay <= EXCELLENT_MS -> RuYiGameTestNetworkState.EXCELLENT
            delay <= GOOD_MS -> RuYiGameTestNetworkState.GOOD
            else -> RuYiGameTestNetworkState.VERY_BAD
        }
        appInfo.isTesting = false
    }

    private fun measure(): Long {
        val host = appInfo.host.substringBeforeLast(':')
        val port = appInfo.host.substringAfterLast(':', "80").toIntOrNull() ?: return -1
        return try {
            Socket().use {
                // Timing starts after the socket exists, so only the connect is measured. The
                // nanosecond difference truncates to whole ms, so 59.9 ms becomes 59.
                val start = System.nanoTime()
                it.connect(InetSocketAddress(host, port), TIMEOUT_MS)
                (System.nanoTime() - start) / 1_000_000
            }
        } catch (e: IOException) {
            -1
        }
    }

    companion object {
        const val TIMEOUT_MS = 2000
        const val EXCELLENT_MS = 60L
        const val GOOD_MS = 150L
    }
}
