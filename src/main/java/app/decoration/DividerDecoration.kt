/*
 * Reserves space around RecyclerView items and can paint divider strips into that space, picking
 * the behavior from the mode given at construction. In mode 0, getItemOffsets sets offsets by
 * layout manager type and hands grids to setGridOffsets, which spreads the horizontal spacing
 * across columns. In mode 1, onDraw paints the divider drawable, using drawDivider for vertical
 * strips. Both paths read the same fixed spacing values and cut them to whole pixels.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.belrator.android.R

class DividerDecoration(
        private val horizontalSpacing: Float,
        private val verticalSpacing: Float,
        private val mode: Int,
        ) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Mode 0 applies grid/list spacing; other modes keep the default offsets
        when (mode) {
            0 -> {
                val position = parent.getChildAdapterPosition(view)

                when {
                    // GridLayoutManager extends LinearLayoutManager, so this branch must come
                    // before the linear one or grids would get list offsets.
                    parent.layoutManager is GridLayoutManager -> {
                        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 2
                        if (spanCount == 1) {
                            outRect.set(0, 0, 0, 0)
                        } else {
                            val column = position % spanCount
                            setGridOffsets(outRect, position, column, spanCount, view.layoutDirection)
                        }
                    }
                    parent.layoutManager is StaggeredGridLayoutManager -> {
                        val spanCountSGLM = (parent.layoutManager as? StaggeredGridLayoutManager)?.spanCount ?: 2
                        val lp = view.layoutParams

                        // The span index assigned by the staggered layout gives the real column,
                        // since items there do not fill columns in adapter order.
                        val column = if (lp is StaggeredGridLayoutManager.LayoutParams) {
                            lp.spanIndex
                        } else {
                            2
                        }
                        setGridOffsets(outRect, position, column, spanCountSGLM, view.layoutDirection)
                    }
                    parent.layoutManager is LinearLayoutManager -> {
                        // List items get the full horizontal spacing on both sides, and every item
                        // but the first gets a top gap, so no gap sits above the list.
                        outRect.left = horizontalSpacing.toInt()
                        outRect.right = horizontalSpacing.toInt()
                        if (position > 0) {
                            outRect.top = verticalSpacing.toInt()
                        }
                    }
                }
            }
            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Mode 1 draws dividers between items; other modes use the default drawing
        when (mode) {
            1 -> {
                // The drawable is looked up on every draw pass; if it is null, the safe calls
                // below draw nothing.
                val divider: Drawable? = parent.context.getDrawable(R.drawable.divider)

                if (parent.adapter == null) {
                    return
                }

                for (i in 0 until parent.childCount) {
                    val view = parent.getChildAt(i) ?: throw IndexOutOfBoundsException()

                    val position = parent.getChildAdapterPosition(view)

                    // A child without an adapter position, such as one being removed, ends the
                    // whole pass, so later children are not drawn this frame.
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }

                    when {
                        parent.layoutManager is GridLayoutManager -> {
                            val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 2
                            val column = position % spanCount

                            // Skipping column 0 puts strips only between columns, on each later
                            // column's leading side.
                            if (column != 0) {
                                drawDivider(divider, c, view, verticalSpacing, horizontalSpacing)
                            }
                        }
                        parent.layoutManager is LinearLayoutManager -> {
                            // In vertical lists the strip lies along each item's bottom edge,
                            // horizontalSpacing thick and inset by verticalSpacing at both ends,
                            // so the two values swap roles here.
                            if ((parent.layoutManager as LinearLayoutManager).orientation == RecyclerView.VERTICAL) {
                                if (divider != null) {
                                    divider.setBounds(view.left + verticalSpacing.toInt(), view.bottom - horizontalSpacing.toInt(), view.right - verticalSpacing.toInt(), view.bottom)
                                }

                                divider?.draw(c)
                            } else {
                                drawDivider(divider, c, view, verticalSpacing, horizontalSpacing)
                            }
                        }
                    }
                }
            }
            else -> super.onDraw(c, parent, state)
        }
    }

    /**
     * The multiply runs before the integer division. With spacing 30 and 3 columns in LTR, column
     * 0 gets left 30 and right 10, column 1 gets 20 and 20, and column 2 gets 10 and 30, so the
     * outer edges and each inner gap all total 30.
     */
    fun setGridOffsets(outRect: Rect, position: Int, column: Int, spanCount: Int, layoutDirection: Int) {
        when (layoutDirection) {
            View.LAYOUT_DIRECTION_LTR -> {
                outRect.left = horizontalSpacing.toInt() * (spanCount - column) / spanCount
                outRect.right = horizontalSpacing.toInt() * (column + 1) / spanCount
            }
            View.LAYOUT_DIRECTION_RTL -> {
                outRect.right = horizontalSpacing.toInt() * (spanCount - column) / spanCount
                outRect.left = horizontalSpacing.toInt() * (column + 1) / spanCount
            }
        }

        // Only rows after the first get a top offset, so the grid starts flush at the top.
        if (position >= spanCount) {
            outRect.top = verticalSpacing.toInt()
        }
    }

    companion object {

        @JvmStatic
        fun drawDivider(divider: Drawable?, canvas: Canvas, view: View, verticalSpacing: Float, horizontalSpacing: Float) {
            // The side comes from the resources configuration, not the view. In LTR the strip
            // fills the horizontalSpacing-wide gap left of the view; otherwise it fills the gap on
            // its right. Both are inset vertically by verticalSpacing.
            if (view.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                divider?.setBounds(view.left - horizontalSpacing.toInt(), view.top + verticalSpacing.toInt(), view.left, view.bottom - verticalSpacing.toInt())

                divider?.draw(canvas)
            } else {
                divider?.setBounds(view.right, view.top + verticalSpacing.toInt(), view.right + horizontalSpacing.toInt(), view.bottom - verticalSpacing.toInt())

                divider?.draw(canvas)
            }
        }

    }

}
