/*
 * A RelativeLayout subclass that exposes the four-argument constructor, so a caller can pass both
 * a default style attribute and a default style resource; both default to 0.
 */
package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class LcwRelativeLayout @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0,
                                                      defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes)
