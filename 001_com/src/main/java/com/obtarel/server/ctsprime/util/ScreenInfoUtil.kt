/*
 * Builds one line of text with the battery's charge percent and the storage-used percent that
 * StorageUsage reports.
 */
package com.obtarel.server.ctsprime.util

import android.content.Context
import android.os.BatteryManager
import app.AppConstants

/**
 * The lock screen's line about the phone: its battery level and how full its storage is.
 */
class ScreenInfoUtil {

    companion object {
        fun getInfoText(): CharSequence {
            val battery = AppConstants.appContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // BATTERY_PROPERTY_CAPACITY is the remaining charge as a whole percent, such as 57,
            // and goes into the text unchanged.
            val level = battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            return "电量 $level% · 存储已用 ${StorageUsage.getStorageUsagePercent()}%"
        }
    }
}
