package app.semantics

/** The semantics properties gathered for one node, and whether it clears or merges its descendants'. */
class SemanticsConfig {
    @JvmField var isClearingSemantics: Boolean = false
    @JvmField var isMergingSemanticsOfDescendants: Boolean = false
    @JvmField val values: MutableMap<String, Any?> = LinkedHashMap()
}
