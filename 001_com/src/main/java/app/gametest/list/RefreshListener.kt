/*
 * Callback taking a game and its adapter position, in the same shape as the row tap callback.
 */
package app.gametest.list

import app.gametest.model.AppInfo

interface RefreshListener {
    fun onItemClick(item: AppInfo, position: Int)
}
