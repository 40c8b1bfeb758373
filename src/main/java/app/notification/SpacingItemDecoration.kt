/*
 * Adds equal spacing around RecyclerView items: types 0, 2 and any other non-1 value space
 * horizontally, type 1 vertically. Each item gets spacing after it and only the first item gets it
 * before as well. Example: spacing 8 gives the first item 8 on both sides and later items 8 on the
 * right, so every gap and both ends measure 8.
 */
package app.notification

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int, private val type: Int) : RecyclerView.ItemDecoration() {
    
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (type) {
            0 -> {
                outRect.right = spacing
                // Adapter position 0 is the first item only; a view with no adapter position gets
                // no leading space.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = spacing
                }
            }
            1 -> {
                outRect.bottom = spacing
                if (parent.getChildAdapterPosition(view) == 0) {
                    // In the vertical case the first item's top offset spaces it from the list's
                    // top edge.
                    outRect.top = spacing
                }
            }
            2 -> {
                outRect.right = spacing
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = spacing
                }
            }
            else -> {
                outRect.right = spacing
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = spacing
                }
            }
        }
    }
}
