/*
 * Draws the view's tag, which must be a String, as a fixed prefix before the typed text, and makes
 * room for it by widening the left padding. The first onMeasure measures the tag with the view's
 * paint and sets prefixWidth, and onDraw paints the tag at that x. The init block resolves text
 * and hint resource references through the editTextStyle theme default.
 */
package com.belrator.android.base.view.edittext

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.belrator.android.R

class PrefixEditText @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) : AppCompatEditText(context, attributeSet, R.attr.editTextStyle) {

    /**
     * -1 means the prefix is not yet measured; afterwards it holds the left compound padding, used
     * as the prefix's x.
     */
    @JvmField
    var prefixWidth = -1f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tag = tag as String
        canvas.drawText(tag, prefixWidth, getLineBounds(0, null).toFloat(), paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (prefixWidth == -1f) {
            val drawWidth = FloatArray((tag as String).length)
            paint.getTextWidths((tag as String).toString(), drawWidth)
            var pw = 0f
            for (w in drawWidth) pw += w
            prefixWidth = compoundPaddingLeft.toFloat()
            // Example: compoundPaddingLeft 16 plus tag widths summing to 40 gives a left padding
            // of 56, so the text starts just after the prefix.
            setPadding(((prefixWidth + pw).toInt()), paddingTop, paddingRight, paddingBottom)
        }
    }

    init {
        try {
            val a = context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.text), R.attr.editTextStyle, 0)
            try {
                val id = a.getResourceId(0, -1)
                if (id != -1) {
                    val text = context.resources.getString(id)
                    setText(text)
                }
            } finally {
                a.recycle()
            }
            val a2 = context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.hint), R.attr.editTextStyle, 0)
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
