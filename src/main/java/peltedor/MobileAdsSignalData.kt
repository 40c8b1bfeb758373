package peltedor

/** The stories SDK's version, as its log lines and event payloads ("sdk_version") name it. */
object MobileAdsSignalData {
    fun getVersionString(): String = "4.17.0"
}
