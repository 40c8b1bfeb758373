package boundaries

import app.address.Anchor
import app.address.Selection
import androidx.compose.ui.text.TextRange
import app.address.CrossStatus
import layout.SelectionLayout
import selectable.SelectableInfo

/**
 * Stand-in for Compose foundation's internal selection boundary helpers, on the served
 * TextLayoutResult: a selection snapped to a boundary, a moved anchor and an anchor
 * at an offset (with the text direction there).
 */
object Boundaries {
    fun anchorAt(anchor: Anchor, info: SelectableInfo, offset: Int): Anchor =
        Anchor(info.layoutResult.getBidiRunDirection(offset), offset, anchor.selectableId)

    /** The moved handle's anchor goes to the raw offset the handle is at. */
    fun updateAnchor(layout: SelectionLayout, info: SelectableInfo, previous: Anchor): Anchor =
        anchorAt(previous, info, info.rawOffset)

    /** The boundary around the handle's raw offset, its ends swapped when the handles cross. */
    fun adjustToBoundaries(layout: SelectionLayout, boundary: (SelectableInfo, Int) -> TextRange): Selection {
        val info = layout.info
        val range = boundary(info, info.rawOffset)
        val crossed = layout.crossStatus() == CrossStatus.CROSSED
        val first = Anchor(info.layoutResult.getBidiRunDirection(range.start), range.start, info.selectableId)
        val last = Anchor(info.layoutResult.getBidiRunDirection(range.end), range.end, info.selectableId)
        return if (crossed) Selection(last, first, true) else Selection(first, last, false)
    }
}
