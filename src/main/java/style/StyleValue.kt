package style

/** A style saved as its single value (util.range.DiffCallbackDispatcher kind 0 saves [value]). */
class StyleValue(val value: Any?)

/** A style saved as its code and value (DiffCallbackDispatcher kind 1 saves the list [StyleCode(code), value]). */
class StyleSpec(val code: String, val value: Any?)

/** A style's code, as kind 1 saves it beside the value. */
data class StyleCode(val code: String)
