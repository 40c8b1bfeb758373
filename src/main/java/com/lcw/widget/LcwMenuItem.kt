/*
 * A text view built with the menuItemTextStyle default style attribute that, on creation, hands
 * the ic_arrow_right_black drawable to setEndIcon.
 */
package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import com.belrator.android.R
import viewtools.setEndIcon

open class LcwMenuItem @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null
) : LcwTextView(context, attrs, R.attr.menuItemTextStyle) {

    init
    {
        setEndIcon(this, R.drawable.ic_arrow_right_black)
    }
}
