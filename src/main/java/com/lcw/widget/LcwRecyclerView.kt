/*
 * A recycler view that, on creation, turns off overscroll below API level S and adds spacing and
 * divider decorations from its XML dimensions. Each dimension set above zero adds one decoration,
 * in a fixed order: x-axis margin, y-axis margin, item spacing, vertical divider, horizontal
 * divider. RecyclerView sums item offsets and draws decorations in the order they are added, so
 * reordering these steps changes the layout.
 */
package com.lcw.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.R
import app.decoration.DividerDecoration
import app.decoration.SpacingDecoration
import widgetsupport.WidgetAttrs

// defStyleAttr is ignored; the recycler view style attribute is always used
open class LcwRecyclerView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0
) : RecyclerView(context, attrs, R.attr.recyclerViewStyle) {

    init
    {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
        {
            overScrollMode = OVER_SCROLL_NEVER
        }

        // Unset indexes of recyclerViewStyleable read as 0, which adds no decoration.
        context.obtainStyledAttributes(attrs, WidgetAttrs.recyclerViewStyleable)
            .apply {
                val xAxisMargin = getDimension(5, 0f)

                if (xAxisMargin > 0)
                    addItemDecoration(SpacingDecoration(xAxisMargin, 2))

                val yAxisMargin = getDimension(4, 0f)

                if (yAxisMargin > 0)
                    addItemDecoration(SpacingDecoration(yAxisMargin, 1))

                val horizontalItemSpacing = getDimension(2, 0f)

                if (horizontalItemSpacing > 0)
                    addItemDecoration(SpacingDecoration(horizontalItemSpacing, 0))

                val verticalLineDividerWidth = getDimension(3, 0f)

                if (verticalLineDividerWidth > 0)
                    // The vertical divider passes its width as both of its first two arguments.
                    addItemDecoration(DividerDecoration(verticalLineDividerWidth, verticalLineDividerWidth, 0))

                val horizontalLineDividerHeight = getDimension(1, 0f)

                if (horizontalLineDividerHeight > 0)
                    // Index 0 is read only here, so it has no effect unless the height at index 1
                    // is above zero.
                    addItemDecoration(DividerDecoration(horizontalLineDividerHeight, getDimension(0, 0f), 1))

                recycle()
            }
    }
}
