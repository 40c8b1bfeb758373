/*
 * A ShapeableImageView subclass with no added behaviour that passes 0 as its default style
 * attribute, not a theme attribute.
 */
package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.imageview.ShapeableImageView

open class LcwShapeableImageView @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null
) : ShapeableImageView(context, attrs, 0)
