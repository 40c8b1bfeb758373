/*
 * An AppCompatTextView base whose typeface can be swapped by font resource, and which at
 * construction applies text and hint that the layout gives as string resource references. Both
 * lookups pass defStyleAttr, so the style it names is consulted too. Any exception during the
 * lookups is caught, leaving the superclass values.
 */
package com.belrator.android.base.view.textview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatTextView
import fonts.TypefaceLoader

open class BaseTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    fun setFont(@FontRes fontRes: Int) {
        typeface = TypefaceLoader.load(context, fontRes)
    }

    init {
        try {
            val a = context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.text), defStyleAttr, 0)
            try {
                // -1 means the attribute is absent or is not a resource reference, so a literal
                // string stays as the superclass set it.
                val id = a.getResourceId(0, -1)
                if (id != -1) {
                    val text = context.resources.getString(id)
                    setText(text)
                }
            } finally {
                a.recycle()
            }
            val a2 = context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.hint), defStyleAttr, 0)
            try {
                val id = a2.getResourceId(0, -1)
                if (id != -1) {
                    val text = context.resources.getString(id)
                    hint = text
                }
            } finally {
                a2.recycle()
            }
        } catch (e: Exception) {
        }
    }
}
