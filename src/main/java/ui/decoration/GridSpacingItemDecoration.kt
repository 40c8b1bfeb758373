/*
 * Sets RecyclerView item offsets. Grid columns share the horizontal spacing and rows after the
 * first get topSpacing; linear items get spacing on both sides and topSpacing above all but the
 * first.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(val spacing: Int, val topSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        val isGrid = parent.layoutManager is GridLayoutManager

        // The grid check must come first because GridLayoutManager is itself a
        // LinearLayoutManager.
        if (isGrid) {
            val columns = (parent.layoutManager as GridLayoutManager).spanCount
            // The column is derived from the position alone, which holds only when every item
            // spans one column.
            val column = position % columns // item column

            // Example: with spacing 30 and 3 columns, left/right are 0/20, 10/10 and 20/0, so each
            // inner gap totals 30 and the outer edges stay flush.
            outRect.left = spacing * column / columns
            outRect.right = spacing * ((columns - 1) - column) / columns

            if (position >= columns)
                outRect.top = topSpacing // item top

        } else if (parent.layoutManager is LinearLayoutManager) {
            outRect.left = spacing
            outRect.right = spacing
            if (position > 0)
                outRect.top = topSpacing
        }
    }
}
