/*
 * Sets the spacing around each story-bar item for lists arranged in config.bar.section lanes. The
 * cross-axis gap is split between lanes using the position modulo section. The first section
 * positions get no leading gap along the scroll axis. section must not be zero, because both % and
 * / would throw ArithmeticException.
 */
package app.reels

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.StoryGroupListOrientation

internal class StoryGroupItemDecoration(
    internal val groupsView: StoryGroupRecyclerView,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childAdapterPosition: Int = parent.getChildAdapterPosition(view)
        val a: StoryGroupRecyclerView = groupsView
        val i: Int = a.config.bar.section
        val i1: Int = a.config.bar.horizontalPaddingBetweenItems
        val i2: Int = a.config.bar.verticalPaddingBetweenItems
        // i3 is the item's lane: position 5 with section 2 is lane 1.
        val i3: Int = childAdapterPosition % a.config.bar.section
        if (a.setting.listStyling.orientation == StoryGroupListOrientation.Horizontal) {
            // With section 2 and vertical gap 8, lane 0 gets top 0 and bottom 8-4=4, and lane 1
            // gets top 4 and bottom 8-8=0. Each adjacent pair of lanes therefore shares a gap of
            // 4+4=8.
            outRect.top = i3 * i2 / i
            outRect.bottom = i2 - ((i3 + 1) * i2) / i
            // Items in the first column of lanes get no leading horizontal gap.
            if (childAdapterPosition < i) {
                return
            }
            // d_2.e(a) decides whether the gap goes on the left or on the right.
            if (com.bumptech.glide.d_2.e(a)) {
                outRect.left = i1
                return
            } else {
                outRect.right = i1
                return
            }
        } else {
            if (com.bumptech.glide.d_2.e(a)) {
                // The same lane split as the horizontal case, applied to left and right. The side
                // each share lands on flips with d_2.e(a).
                outRect.left = i3 * i1 / i
                outRect.right = i1 - ((i3 + 1) * i1) / i
            } else {
                outRect.right = i3 * i1 / i
                outRect.left = i1 - ((i3 + 1) * i1) / i
            }
            // The first row of lanes gets no top gap; every later row gets the full vertical gap.
            if (childAdapterPosition < i) {
                return
            }
            outRect.top = i2
        }
    }
}
