package com.lcw.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Passes 0 as the third constructor argument.
 */
open class VideoConstraintLayout @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null
) : LcwConstraintLayout(context, attrs, 0)
