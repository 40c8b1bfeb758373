package app.address

import androidx.compose.ui.text.style.ResolvedTextDirection

/**
 * Stand-in for Compose foundation's internal text selection, as the app's merged selection
 * adjustment reads it: its two anchors and whether the handles cross.
 */
data class Selection(val start: Anchor, val end: Anchor, val handlesCrossed: Boolean) {
    companion object {
        /**
         * The shrinker's form of copy with defaults: bit 1 of [mask] keeps [selection]'s start, bit 2
         * its end; [handlesCrossed] is always taken.
         */
        fun copyWith(selection: Selection, start: Anchor?, end: Anchor?, handlesCrossed: Boolean, mask: Int): Selection =
            Selection(
                if (mask and 1 != 0) selection.start else start!!,
                if (mask and 2 != 0) selection.end else end!!,
                handlesCrossed,
            )
    }
}

/** Stand-in for the selection's internal anchor: the text direction at it, its offset and its selectable. */
data class Anchor(val direction: ResolvedTextDirection, val offset: Int, val selectableId: Long)
