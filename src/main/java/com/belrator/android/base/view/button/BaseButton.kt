/*
 * Plain Button that rereads android:text and android:hint resource references after construction
 * and sets the resolved strings again, with a setFont helper backed by TypefaceLoader.
 */
package com.belrator.android.base.view.button

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import fonts.TypefaceLoader

open class BaseButton @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : Button(context, attributeSet) {
    init {
        try {
            // No default style attribute is passed, so only the layout attributes and the theme
            // supply values.
            context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.text), 0, 0).apply {
                try {
                    val id = getResourceId(0, -1)
                    if (id != -1) setText(context.resources.getString(id))
                } finally {
                    // Recycling in finally returns the TypedArray even when getString throws,
                    // after which the outer catch swallows the error.
                    recycle()
                }
            }
            context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.hint), 0, 0).apply {
                try {
                    val id = getResourceId(0, -1)
                    if (id != -1) setHint(context.resources.getString(id))
                } finally {
                    recycle()
                }
            }
        } catch (e: Exception) {
        }
    }

    fun setFont(font: Int) {
        typeface = TypefaceLoader.load(context, font)
    }
}
