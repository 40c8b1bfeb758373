/*
 * Material button that, after construction, resolves android:text and android:hint resource
 * references and sets them again. Its setFont helper swaps the typeface for the one TypefaceLoader
 * yields for a font id. Failures are ignored.
 */
package com.belrator.android.base.view.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.belrator.android.R
import fonts.TypefaceLoader

open class BaseMaterialButton @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : MaterialButton(context, attributeSet, R.attr.materialButtonStyle) {
    init {
        try {
            // Using R.attr.materialButtonStyle here, as in the superclass call, lets references
            // from the theme's material button style be resolved as well.
            context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.text), R.attr.materialButtonStyle, 0).apply {
                try {
                    val id = getResourceId(0, -1)
                    // Example: a literal android:text such as "OK" is not a reference, so
                    // getResourceId returns -1 and the text set by the superclass stays.
                    if (id != -1) setText(context.resources.getString(id))
                } finally {
                    recycle()
                }
            }
            context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.hint), R.attr.materialButtonStyle, 0).apply {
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
