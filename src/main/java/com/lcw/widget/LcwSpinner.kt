/*
 * An AppCompat spinner that uses the theme's spinnerStyle as its default style and has no
 * behaviour of its own.
 */
package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

open class LcwSpinner @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null
) : AppCompatSpinner(context, attrs, android.R.attr.spinnerStyle)
