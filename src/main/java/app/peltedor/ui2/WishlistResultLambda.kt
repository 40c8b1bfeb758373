/*
 * Packs three unrelated one-argument callbacks into one class, each reading its captured values
 * from the untyped fields first, second and third. Selector 0 tracks a failed wishlist change and
 * forwards the result. Selector 1 visits drag-and-drop nodes during a traversal and keeps the
 * first one that passes two checks. Any other selector visits focus targets during a focus search.
 * The second constructor fixes the focus role, while the general constructor accepts any selector,
 * so what the fields mean depends on the selector used.
 */
package app.peltedor.ui2

import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.AndroidComposeView
import app.ui.actions.CartAction
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

// The selector decides which of three unrelated callback bodies runs.
class WishlistResultLambda : (Any?) -> Any? {
    val selector: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, selector: Int) {
        this.selector = selector
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(source: FocusTargetNode, focusOwner: FocusOwnerImpl, onFound: (FocusTargetNode) -> Boolean) {
        this.selector = 2
        this.first = source
        this.second = focusOwner
        this.third = onFound
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val result = p1 as STRWishlistEventResult
                // In this branch, first is the group view, second is an optional result callback,
                // and third is the product that failed.
                val peltedorReelsGroupView = first as PeltedorReelsGroupView
                val tracker = peltedorReelsGroupView.peltedorTracker
                val peltedorGroupItem = peltedorReelsGroupView.peltedorGroupItem
                val peltedorItem = peltedorReelsGroupView.getPeltedorItemOf()
                val product = third as STRProductItem
                tracker.track(
                    CartAction.WishlistFailed,
                    peltedorGroupItem,
                    peltedorItem,
                    payload = buildJsonObject {
                        putJsonArray("products", ProductListJsonLambda(product, peltedorReelsGroupView, 0))
                    }
                )
                // The failure is tracked before the caller's callback receives the result.
                val callback = second as ((STRWishlistEventResult) -> Unit)?
                if (callback != null) {
                    callback.invoke(result)
                }
                return Unit
            }

            1 -> {
                val node = p1 as TraversableNode
                val child = node as DragAndDropNode
                val owner = (second as DragAndDropNode).requireOwner() as AndroidComposeView
                // When both checks pass, the node is stored in the Ref passed as first and the
                // traversal is cancelled. The Ref therefore ends with the first match, or keeps
                // its earlier value if nothing matches.
                return if ((owner.dragAndDropManager as x2.a).b.contains(child) &&
                    yl.u1_2.a(child, rv0.m_2.s(third as nf0.q_2))
                ) {
                    (first as Ref.ObjectRef<Any?>).element = node
                    TraverseDescendantsAction.CancelTraversal
                } else {
                    TraverseDescendantsAction.ContinueTraversal
                }
            }

            else -> {
                val node = p1 as FocusTargetNode
                val found: Boolean
                // The node the search started from never counts as a result.
                if (node == first as FocusTargetNode) {
                    found = false
                } else {
                    if (node == (second as FocusOwnerImpl).rootFocusNode) {
                        // Reaching the root focus node is treated as an error, not as a miss.
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    // For any other node, the result comes from onFound.
                    found = (third as (FocusTargetNode) -> Boolean).invoke(node)
                }
                return found
            }
        }
    }
}
