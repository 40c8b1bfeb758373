package app.layout

import app.semantics.SemanticsConfig
import nodes.ChainNode

/**
 * A modifier node that adds semantics: whether it clears or merges what its descendants declare,
 * and the properties it writes into a configuration.
 */
open class SemanticsModifierNode : ChainNode() {
    @JvmField var clearsDescendants: Boolean = false
    @JvmField var mergesDescendants: Boolean = false
    @JvmField var properties: Map<String, Any?> = emptyMap()

    fun shouldClearDescendantSemantics(): Boolean = clearsDescendants

    fun shouldMergeDescendantSemantics(): Boolean = mergesDescendants

    open fun applySemantics(config: SemanticsConfig) {
        config.values.putAll(properties)
    }
}
