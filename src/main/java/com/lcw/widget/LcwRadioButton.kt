/*
 * A Material radio button that reads a selectable flag from its attributes and, while the flag is
 * false, ignores every toggle, so taps never check it. The shared text style is applied after the
 * flag is read. A setText overload also sets the start padding from the text.
 */
package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.radiobutton.MaterialRadioButton
import com.belrator.android.R
import viewtools.setTextStyle
import widgetsupport.WidgetAttrs

class LcwRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialRadioButton(context, attrs, android.R.attr.radioButtonStyle) {

    private var selectable: Boolean = true

    init {

        context.obtainStyledAttributes(attrs, WidgetAttrs.radioButtonStyleable)
            .apply()
            {
                try {
                    // Index 1 of radioButtonStyleable; an unset value leaves the button
                    // selectable.
                    selectable = getBoolean(1, true)

                } finally {
                    recycle()
                }
            }

        setTextStyle(this, attrs)
    }

    fun getTextValue(): String
    {
        return text.toString()
    }

    /**
     * Only String arguments reach this overload; other CharSequence calls skip the padding.
     */
    public fun setText(text: String)
    {
        super.setText(text)

        val marginSmall = resources.getDimensionPixelSize(R.dimen.margin_small)
        // Empty text gives 0 start padding; any other text gives margin_small.
        val margin = if(getTextValue().isEmpty()) 0 else marginSmall
        setPadding(margin,0,0,0)
    }

    override fun toggle() {
        if(selectable)
            super.toggle()
    }
}
