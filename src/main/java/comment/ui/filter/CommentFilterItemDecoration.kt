/*
 * Adds vertical spacing around the adapter's rows and draws divider lines beneath the item views,
 * reading view types 1 (header) and 2 (option) from the adapter. getItemOffsets reserves the space
 * and onDraw paints lines into it. Collapsed headers get a line above and below, and an option in
 * the last position gets a line beneath it.
 */
package comment.ui.filter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel
import com.belrator.android.R

/**
 * ItemDecoration that draws divider lines around collapsed filter headers
 * and below the last item when it is an option.
 */
class CommentFilterItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint().apply {
        color = context.getColor(R.color.lcwNewBorderGray)
        strokeWidth = 2f
    }

    /**
     * Horizontal inset of 16 dp converted to pixels, e.g. 32 px at density 2; dividers start and
     * end this far inside the list's padding.
     */
    private val sidePadding = 16 * context.resources.displayMetrics.density

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position get no extra offset.
        if (position == RecyclerView.NO_POSITION) return

        val viewType = parent.adapter?.getItemViewType(position)
        // Other view types or a missing adapter leave the rect unchanged.
        when (viewType) {
            // option row
            2 -> {
                outRect.top = dpToPx(4)
                outRect.bottom = dpToPx(8)
            }
            // header row
            1 -> {
                outRect.top = dpToPx(4)
                outRect.bottom = dpToPx(4)
            }
        }
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Line endpoints are computed once per pass because they depend only on the list's width
        // and padding.
        val dividerLeft = parent.paddingLeft.toFloat() + sidePadding
        val dividerRight = parent.width - parent.paddingRight.toFloat() - sidePadding

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue

            val viewType = parent.adapter?.getItemViewType(position)
            when (viewType) {
                1 -> {
                    // Lines are only drawn around a header that is not expanded
                    val adapter = parent.adapter as? CommentFilterAdapter
                    val currentList = adapter?.currentList
                    val item = currentList?.getOrNull(position)
                    if (currentList != null && item is CommentExpandableFilterUiModel.HeaderUiModel && !item.isExpanded) {
                        // Draw line after the current header if it is not expanded
                        val headerBottom = child.bottom + dpToPx(2)
                        canvas.drawLine(dividerLeft, headerBottom.toFloat(), dividerRight, headerBottom.toFloat(), dividerPaint)

                        // Find the first header from this position on and draw the line above its view
                        val nextExpandedHeaderIndex = (position until currentList.size)
                            .firstOrNull { currentList[it] is CommentExpandableFilterUiModel.HeaderUiModel }
                        // Only attached children are searched, so if that header is not laid out
                        // no line is drawn.
                        val nextHeaderView = (0 until parent.childCount)
                            .map { parent.getChildAt(it) }
                            .firstOrNull { parent.getChildAdapterPosition(it) == nextExpandedHeaderIndex }

                        nextHeaderView?.let {
                            val nextHeaderTop = it.top - dpToPx(6)
                            canvas.drawLine(dividerLeft, nextHeaderTop.toFloat(), dividerRight, nextHeaderTop.toFloat(), dividerPaint)
                        }
                    }
                }
            }

            // Add a line below the last item when it is an option
            if (viewType == 2) {
                val adapter = parent.adapter as? CommentFilterAdapter
                val currentList = adapter?.currentList

                if (currentList != null && position == currentList.lastIndex) {
                    val lineY = child.bottom + dpToPx(6)
                    canvas.drawLine(dividerLeft, lineY.toFloat(), dividerRight, lineY.toFloat(), dividerPaint)
                }
            }
        }
    }

}
