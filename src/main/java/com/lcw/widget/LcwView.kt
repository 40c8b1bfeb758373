package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A defStyleAttr of 0 by default means no theme style is applied.
 */
open class LcwView @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
