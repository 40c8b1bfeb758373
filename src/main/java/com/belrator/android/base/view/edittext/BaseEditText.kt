/*
 * An EditText base whose typeface can be swapped by font resource, and which at construction
 * applies text and hint that the layout gives as string resource references. Subclasses pick a
 * font by calling setFont in their own init block, which runs after this init.
 */
package com.belrator.android.base.view.edittext

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import androidx.annotation.FontRes
import fonts.TypefaceLoader

open class BaseEditText @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) : EditText(context, attributeSet) {

    fun setFont(@FontRes fontRes: Int) {
        typeface = TypefaceLoader.load(context, fontRes)
    }

    init {
        try {
            val a = context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.text), 0, 0)
            try {
                // -1 means the attribute is absent or is not a resource reference, so a literal
                // string keeps the value the EditText constructor set.
                val id = a.getResourceId(0, -1)
                if (id != -1) {
                    val text = context.resources.getString(id)
                    setText(text)
                }
            } finally {
                a.recycle()
            }
            val a2 = context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.hint), 0, 0)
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
