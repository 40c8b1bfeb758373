package app.wifi

/** Told the access points of a finished Wi-Fi scan, or that the scan failed. */
interface WifiScanCallback {
    fun onScanResults(list: List<*>?)

    fun onScanFailed()
}
