/*
 * A Material text view that reads its colour, underline, copyable, strike-through, accessibility
 * type and size from XML attributes during construction, then applies the shared text style. The
 * paint flag setters only add flags, except setUnderLine, which can also clear the underline, so a
 * later call can remove an underline but never a strike-through. Setting accessibilityType appends
 * a spoken suffix to the content description.
 */
package com.lcw.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import com.google.android.material.textview.MaterialTextView
import com.belrator.android.R
import app.decoration.AccessibilityType
import viewtools.setTextStyle
import widgetsupport.WidgetAttrs

open class LcwTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : MaterialTextView(context, attrs, defStyleAttr){

    var accessibilityType: AccessibilityType = AccessibilityType.None
        set(value)
        {
            field = value
            when(value)
            {
                // Each assignment appends again, so setting Button twice leaves two suffixes; a
                // null description becomes an empty string, which leaves a leading space before
                // the suffix.
                AccessibilityType.Button -> contentDescription = "${contentDescription ?: ""} D\u00fc\u011fme"
                AccessibilityType.Heading -> contentDescription = "${contentDescription ?: ""} Ba\u015fl\u0131k"
                AccessibilityType.None -> {}
            }
        }

    init
    {
        context.obtainStyledAttributes(attrs, WidgetAttrs.textViewStyleable, 0, 0)
            .apply()
            {
                // Flags are applied in order: setCopyableText runs after setUnderLine and the
                // colour, so its underline and colour are kept.
                setTextColor(getColor(1, context.getColor(R.color.lcwNewBlack)))
                setUnderLine(getBoolean(5, false))
                setCopyableText(getBoolean(3, false))
                setStrikeThruLine(getBoolean(4, false))
                // When the attribute is unset, id 2 goes to findById, and the setter above runs on
                // any description already set from XML.
                accessibilityType = AccessibilityType.findById(getInt(2, 2))

                // getDimension returns pixels, already scaled by density and font scale, so the
                // size is passed in pixels.
                setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getDimension(0, resources.getDimension(R.dimen.sp_12)))
                recycle()
            }

        // Called last, so anything it sets replaces the colour or size applied above.
        setTextStyle(this, attrs)
    }

    /** Draws the text in [weight] (the comment filter's selected options are semi-bold). */
    fun applyFontWeight(weight: ui.util.TextWeight) {
        // Built from the current typeface, so the family stays and only the style changes.
        setTypeface(Typeface.create(typeface, weight.typefaceStyle))
    }

    fun setCopyableText(value: Boolean)
    {
        // Passing false does nothing: it neither removes an underline nor restores the colour.
        if (value) {
            setTextColor(context.getColor(R.color.black))
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    fun setStrikeThruLine(value: Boolean)
    {
        if (value)
        {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    fun setUnderLine(value: Boolean)
    {
        if (value)
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG

        else
            paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}
