package app.layout

import androidx.compose.ui.layout.MeasureResult

/** The scope a node is measured in; its measure result places the children. */
interface LayoutScope {
    fun measureResult(): MeasureResult
}
