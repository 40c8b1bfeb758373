package app.common3

/** A rule that a setting value passes: on or off, off above its start, and values it never takes. */
data class FilterRule(
    val isEnabled: Boolean,
    val isBlockedAbove: Boolean = false,
    val excludedValues: Set<Int>? = null
)
