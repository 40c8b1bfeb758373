// Compose UI's node traversal helpers under the shrinker's name: x is traverseAncestors, handed on
// to the served androidx.compose.ui.node.traverseAncestors.
@file:Suppress("ClassName")

package t3

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.traverseAncestors

object i {
    @JvmStatic
    fun x(node: DelegatableNode, key: Any?, block: (TraversableNode) -> Boolean) = node.traverseAncestors(key, block)
}
