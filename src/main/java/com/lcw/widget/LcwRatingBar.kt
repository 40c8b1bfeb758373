/*
 * An AppCompat rating bar that uses the theme's ratingBarStyle as its default style and adds no
 * behaviour.
 */
package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

open class LcwRatingBar @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null
) : AppCompatRatingBar(context, attrs, android.R.attr.ratingBarStyle)
