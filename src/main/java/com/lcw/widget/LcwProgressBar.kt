/*
 * A progress bar subclass with no behaviour of its own that passes 0 as its default style
 * attribute.
 */
package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

open class LcwProgressBar @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, 0)
