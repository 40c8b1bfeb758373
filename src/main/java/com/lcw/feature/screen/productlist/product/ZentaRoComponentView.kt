package com.lcw.feature.screen.productlist.product

import android.content.Context
import android.util.AttributeSet
import com.lcw.widget.LcwConstraintLayout

/** The personalized products widget that the list, basket and detail layouts place. */
class ZentaRoComponentView(
    context: Context,
    attrs: AttributeSet?,
) : LcwConstraintLayout(context, attrs, 0)
