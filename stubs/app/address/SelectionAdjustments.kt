package app.address

import androidx.compose.ui.text.TextRange
import selectable.SelectableInfo

/**
 * Stand-in for Compose foundation's internal boundary functions of the selection adjustments: the
 * word around an offset, from the served TextLayoutResult.
 */
object SelectionAdjustments {
    val boundary: (SelectableInfo, Int) -> TextRange = { info, offset -> info.layoutResult.getWordBoundary(offset) }

    /** The first selection (no previous one) snaps to the word as well. */
    val initialBoundary: (SelectableInfo, Int) -> TextRange = boundary
}
