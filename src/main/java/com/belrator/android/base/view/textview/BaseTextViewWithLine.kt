/*
 * A BaseTextView that draws its text struck through by setting the strike-through paint flag
 * whenever text is set.
 */
package com.belrator.android.base.view.textview

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView

open class BaseTextViewWithLine @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0) : BaseTextView(context, attributeSet, defStyleAttr) {

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // OR-ing keeps any other paint flags, and repeat calls leave the flags unchanged.
        paintFlags = (paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
    }
}
