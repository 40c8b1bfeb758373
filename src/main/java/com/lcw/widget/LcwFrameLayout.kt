/*
 * A FrameLayout with no default style attribute or style resource.
 */
package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class LcwFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0, 0) {

}
