/*
 * Adds one fixed spacing to a single side of each RecyclerView item, with the side chosen by the
 * constructor mode. Leading and trailing sides flip with the app-wide layout direction. Only
 * offsets change, and nothing is drawn.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(
        private val spacing: Float,
        private val mode: Int,
        ) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // 0: trailing spacing, 1: leading spacing except before the first horizontal item, otherwise: top spacing after the first item
        when (mode) {
            0 -> {
                if (view.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    outRect.right = spacing.toInt()
                } else {
                    outRect.left = spacing.toInt()
                }
            }
            1 -> {
                // The safe cast returns null for layout managers that are not linear, and such
                // items get no offset. Grid managers still pass, since they extend
                // LinearLayoutManager.
                val layoutManager = parent.layoutManager as? LinearLayoutManager

                if (layoutManager != null) {
                    if (layoutManager.orientation != RecyclerView.HORIZONTAL || position != 0) {
                        if (view.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                            outRect.left = spacing.toInt()
                        } else {
                            outRect.right = spacing.toInt()
                        }
                    }
                }
            }
            else -> {
                // NO_POSITION is -1, not 0, so a view without an adapter position still gets the
                // top gap.
                if (position != 0) {
                    outRect.top = spacing.toInt()
                }
            }
        }
    }

}
