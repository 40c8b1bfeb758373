/*
 * A CoordinatorLayout built with no default style attribute. It adds nothing else.
 */
package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout

open class LcwCoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout(context, attrs, 0)
