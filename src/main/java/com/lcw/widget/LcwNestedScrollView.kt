/*
 * A nested scroll view without a default style attribute that turns off the overscroll effect on
 * API levels below S; from S on, the platform default is kept.
 */
package com.lcw.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

open class LcwNestedScrollView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null
) : NestedScrollView(context, attrs, 0) {

    init {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
        {
            overScrollMode = OVER_SCROLL_NEVER
        }
    }
}
