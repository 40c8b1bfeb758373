// Stand-in for Huawei Location Kit's Wi-Fi helpers (no registry serves the kit; the shrinker named
// them wr.WifiUtils): picks the usable access points of a scan and compares two scans.
package wr

import android.net.wifi.ScanResult
import android.os.SystemClock

object WifiUtils {
    /** The scan's time and its access points that carry a BSSID. */
    @JvmStatic
    fun filterScanResults(list: List<*>): Pair<Long, List<ScanResult>> {
        val results = list.filterIsInstance<ScanResult>().filter { !it.BSSID.isNullOrEmpty() }
        return Pair(SystemClock.elapsedRealtime(), results)
    }

    /** Whether both scans saw the same access points. */
    @JvmStatic
    fun isSameScanResult(first: List<ScanResult>, second: List<ScanResult>?): Boolean {
        if (second == null || first.size != second.size) return false
        return first.map { it.BSSID }.toSet() == second.map { it.BSSID }.toSet()
    }
}
