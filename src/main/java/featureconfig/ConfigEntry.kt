package featureconfig

/** A remote-config value and the kind of entry it is. */
data class ConfigEntry(val value: Any?, val kind: Int)
