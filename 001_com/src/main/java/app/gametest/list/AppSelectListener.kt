/*
 * Callback for a tap on a game row, given the game and its adapter position.
 */
package app.gametest.list

import app.gametest.model.AppInfo

interface AppSelectListener {
    fun onItemClick(app: AppInfo, position: Int)
}
