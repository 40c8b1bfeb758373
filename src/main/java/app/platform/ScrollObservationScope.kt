package app.platform

import androidx.compose.ui.semantics.ScrollAxisRange

/**
 * What the accessibility delegate observes of one scrollable semantics node: its scroll ranges and
 * the values they had when last seen.
 */
class ScrollObservationScope(
    @JvmField val semanticsNodeId: Int,
    @JvmField var horizontalScrollAxisRange: ScrollAxisRange?,
    @JvmField var verticalScrollAxisRange: ScrollAxisRange?,
) {
    @JvmField var oldXValue: Float? = null
    @JvmField var oldYValue: Float? = null
}
