package com.fentavio.peltedor.verticalfeed

import android.content.Context
import android.util.AttributeSet
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView

/**
 * The vertical feed as the app places it in a layout: a [STRVerticalFeedView] whose bar lists its
 * groups vertically (set when its init is given).
 */
class PeltedorVerticalFeedView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : STRVerticalFeedView(context, attributeSet, defStyle)
