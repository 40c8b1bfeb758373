package locals

/** A value that a tree of nodes hands down to its children, with [defaultValue] where none is set. */
class CompositionLocal(val name: String, val defaultValue: Any?)

object CompositionLocals {
    /** The Android context that nodes are shown in. */
    @JvmField
    val localContext = CompositionLocal("LocalContext", null)
}
