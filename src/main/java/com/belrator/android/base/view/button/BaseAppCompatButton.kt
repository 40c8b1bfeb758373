/*
 * After construction, this AppCompatButton rereads android:text and android:hint as resource
 * references, resolves them through the context's resources and sets them again. setFont replaces
 * the typeface with the one TypefaceLoader returns for a font id.
 */
package com.belrator.android.base.view.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.belrator.android.R
import fonts.TypefaceLoader

open class BaseAppCompatButton @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : AppCompatButton(context, attributeSet, R.attr.buttonStyle) {
    init {
        // Any exception while reading or resolving is swallowed, leaving the text and hint the
        // superclass constructor set.
        try {
            // R.attr.buttonStyle is the default style, so references supplied by the theme's
            // button style are resolved too; getResourceId gives -1 for an absent or literal
            // value, which is skipped.
            context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.text), R.attr.buttonStyle, 0).apply {
                try {
                    val id = getResourceId(0, -1)
                    if (id != -1) setText(context.resources.getString(id))
                } finally {
                    recycle()
                }
            }
            context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.hint), R.attr.buttonStyle, 0).apply {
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
