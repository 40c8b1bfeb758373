/*
 * A LinearLayout whose default style attribute is 0 unless a caller passes one, with no style
 * resource.
 */
package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class LcwLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr, 0)
