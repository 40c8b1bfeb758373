package layout

import app.address.Anchor
import app.address.Selection
import app.address.CrossStatus
import selectable.SelectableInfo

/**
 * Stand-in for Compose foundation's internal selection layout, with the members the app's merged
 * selection adjustment reads: the selectable under the moved handle ([info]), which handle moves,
 * the selection before the move and whether the handles cross.
 */
interface SelectionLayout {
    val info: SelectableInfo
    val isStartHandle: Boolean
    val previousSelection: Selection?

    fun crossStatus(): CrossStatus
}
