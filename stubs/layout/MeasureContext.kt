// Stand-ins for Compose UI's measure scope and a child to measure (MeasureScope and Measurable)
// under the shrinker's names, as the merged handler app.editor.MultiActionHandler (kind 6) measures
// a sized node's child within its constraints.
package layout

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import units.LayoutConstraints

/** The scope a layout measures in. */
class MeasureContext(@JvmField val scope: MeasureScope) {
    /** The layout's result: its size, alignment lines and how it places its children. */
    fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int>,
        placementBlock: (Placeable.PlacementScope) -> Unit,
    ): MeasureResult = scope.layout(width, height, alignmentLines) { placementBlock(this) }
}

/** A child to measure. */
class MeasurableItem(@JvmField val measurable: Measurable) {
    fun measure(constraints: LayoutConstraints): Placeable = measurable.measure(constraints.toConstraints())
}
