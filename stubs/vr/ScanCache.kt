// Stand-in for Huawei Location Kit's scan cache (no registry serves the kit; the shrinker named it
// vr.ScanCache): keeps the last Wi-Fi scan with its time and the last cell data.
package vr

import android.net.wifi.ScanResult

class ScanCache private constructor() {
    @JvmField
    var wifiTimestamp: Long = 0L

    @JvmField
    var wifiResults: List<ScanResult> = emptyList()

    @JvmField
    var cellData: Any? = null

    fun updateCellData(data: Any?) {
        cellData = data
    }

    companion object {
        private val instance = ScanCache()

        @JvmStatic
        fun getInstance(): ScanCache = instance
    }
}
