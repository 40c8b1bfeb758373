package provider

/** The push kit that a message came through, as its "providertype" data names it. */
enum class ProviderType(val value: String) {
    GMS("gms"),
    HMS("hms");

    companion object {
        /** The type named [value] (case ignored), or null for any other value. */
        fun fromValue(value: String): ProviderType? =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
