/*
 * Reserves space around filter rows by view type and draws thin separators around collapsed
 * headers. getItemOffsets gives headers (type 1) 24dp above and, when collapsed, 24dp below.
 * Option rows get gaps set by their place in their parent group, which optionIndices finds from
 * the adapter's current list. onDraw draws its lines at the outer edges of that header space, so
 * both methods must use the same 24dp figure.
 */
package app.filter.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel
import com.belrator.android.R

/**
 * Sets the spacing around filter headers and options, and draws divider lines
 * below headers whose [FilterExpandableUiModel.HeaderUiModel.b] flag is off and
 * above the matching header row found from that position.
 */
class FilterDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val separatorColor = context.getColor(R.color.lcwNewBorderGray)
    /**
     * 16dp in pixels, e.g. 32px at density 2.0, trimmed from each end of every line.
     */
    val separatorPadding = context.resources.displayMetrics.density * 16

    val paint = Paint().apply {
        color = separatorColor
        strokeWidth = 1f
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        // Rows without an adapter position, such as ones being removed, keep their offsets
        // unchanged.
        if (pos == RecyclerView.NO_POSITION) return
        val type = parent.adapter?.getItemViewType(pos)

        when (type) {
            // Expanded headers sit 4dp above their first option, while collapsed ones leave 24dp
            // for onDraw's lower line.
            1 -> {

                val list =
                    (parent.adapter as? FilterExpandableAdapter)?.currentList
                val item = list?.getOrNull(pos)
                if (item is FilterExpandableUiModel.HeaderUiModel && item.isExpanded) {
                    outRect.bottom = 4.dpToPx
                } else {
                    outRect.bottom = 24.dpToPx
                }
                outRect.top = 24.dpToPx
            }

            // Type 3 options: the first in its group gets only a top gap, the last gets a 16dp
            // bottom gap, and the others get 8dp on each side. E.g. for the third of three
            // options, both indexes are 2 and groupCount is 3, so it gets 8dp top and 16dp bottom.
            3 -> {
                val (optionIndex, lastIndex, groupCount) = optionIndices(
                    parent,
                    pos
                ) ?: return
                if (optionIndex == 0) {
                    outRect.top = 10.dpToPx
                } else if (lastIndex == groupCount - 1) {
                    outRect.top = 8.dpToPx
                    outRect.bottom = 16.dpToPx
                } else {
                    outRect.top = 8.dpToPx
                    outRect.bottom = 8.dpToPx
                }
            }

            else -> {
                // All other types, and a null type when no adapter is set, use the tighter 4dp and
                // 6dp gaps. Rows that are not options return here with no offsets set.
                val (optionIndex, lastIndex, groupCount) = optionIndices(
                    parent,
                    pos
                ) ?: return
                if (optionIndex == 0) {
                    outRect.top = 10.dpToPx
                    outRect.bottom = 6.dpToPx
                } else if (lastIndex == groupCount - 1) {
                    outRect.top = 4.dpToPx
                    outRect.bottom = 16.dpToPx
                } else {
                    outRect.top = 4.dpToPx
                    outRect.bottom = 6.dpToPx
                }
            }

        }
    }

    /**
     * Gives the first and last index of the option among options with the same parentId, plus that
     * group's size. Returns null if the adapter is not a FilterExpandableAdapter or the row is not
     * an option. Options are matched with ==.
     */
    private fun optionIndices(parent: RecyclerView, pos: Int): Triple<Int, Int, Int>? {
        val list = (parent.adapter as? FilterExpandableAdapter)?.currentList ?: return null
        val item = list.getOrNull(pos) as? FilterExpandableUiModel.OptionUiModel ?: return null
        val groupOptions = list
            .filterIsInstance<FilterExpandableUiModel.OptionUiModel>()
            .filter { it.parentId == item.parentId }
        val optionIndex = groupOptions.indexOfFirst { it == item }
        val lastOptionIndex = groupOptions.indexOfLast { it == item }
        return Triple(optionIndex, lastOptionIndex, groupOptions.size)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat() + separatorPadding
        val right = (parent.width - parent.paddingRight).toFloat() - separatorPadding

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            if (pos == RecyclerView.NO_POSITION) continue

            val type = parent.adapter?.getItemViewType(pos)
            if (type == 1) {
                val list =
                    (parent.adapter as? FilterExpandableAdapter)?.currentList
                val item = list?.getOrNull(pos) ?: continue
                val headerUiModel =
                    item as? FilterExpandableUiModel.HeaderUiModel
                        ?: continue
                if (list == null) continue
                // Lines are drawn only for collapsed headers.
                if (headerUiModel.isExpanded) continue
                val y = child.bottom.toFloat() + 24.dpToPx
                canvas.drawLine(left, y, right, y, paint)
                // top side
                val nextHeaderPos = (pos until list.size).firstOrNull {
                    list[it] is FilterExpandableUiModel.HeaderUiModel
                }
                // The search above starts at pos, which is itself a header, so it finds this same
                // row. The upper line therefore goes 24dp above its top, at the edge of its top
                // offset.
                val nextHeaderChild = (0 until parent.childCount)
                    .map { parent.getChildAt(it) }
                    .firstOrNull { nextHeaderPos != null && parent.getChildAdapterPosition(it) == nextHeaderPos }

                nextHeaderChild?.let {
                    val aboveY = it.top.toFloat()
                    canvas.drawLine(left, aboveY - 24.dpToPx, right, aboveY - 24.dpToPx, paint)
                }

            }
        }
    }
}
