package selectable

import androidx.compose.ui.text.TextLayoutResult

/**
 * Stand-in for Compose foundation's internal selectable info: the selectable's id, its text's
 * layout and the raw offset the handle is at.
 */
class SelectableInfo(val selectableId: Long, val layoutResult: TextLayoutResult, val rawOffset: Int)
