package selection

import text.Handle

/** Where a selection handle sits against its position. */
enum class SelectionHandleAnchor { Left, Middle, Right }

/** A selection handle: which one, at which position, anchored how, and whether it shows. */
data class SelectionHandleInfo(
    val handle: Handle,
    val position: Int,
    val anchor: SelectionHandleAnchor,
    val visible: Boolean,
)

/** The keys under which a node's semantics hold its selection values. */
object SelectionHandleKeys {
    @JvmField
    val handleInfo = "SelectionHandleInfo"
}
