/*
 * A MaterialButton configured once in init. After applyAttributes, it reads LCW_MATERIAL_BUTTON
 * for corner radius, a ButtonType, text size, background tint and stroke width. It also fixes the
 * layout size, insets, letter spacing and max width. setButtonState starts from a baseline of 14
 * sp text and enabled and clickable, then applies one colour scheme per ButtonType, and callers
 * can invoke it again later. The companion helpers turn pixels into the sp value that the textSize
 * setter expects.
 */
package com.lcw.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import colors.colorStateListOf
import com.google.android.material.button.MaterialButton
import com.belrator.android.R
import dimens.pxToSp34
import viewstyle.applyAttributes
import widgets.ButtonType
import widgets.WidgetStyleables

open class LcwMaterialButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : MaterialButton(context, attrs, com.google.android.material.R.attr.materialButtonStyle) {

    init {

        this.applyAttributes(attrs)
        val array = context.obtainStyledAttributes(attrs, WidgetStyleables.LCW_MATERIAL_BUTTON)
        try {
            // When the button is inflated inside a parent, the parent's layout params replace
            // these. They only hold for a button added without params.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.dp_48))
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            letterSpacing = 0f
            insetBottom = 0
            insetTop = 0
            maxWidth = resources.getDimensionPixelSize(R.dimen.lcw_button_max_width)
            val cornerRadiusValue =
                array.getDimensionPixelSize(
                    4,
                    resources.getDimensionPixelSize(R.dimen.dp_3)
                )
            // 0 means no tint, so a tint of exactly 0 in XML is ignored.
            val backgroundTint = array.getColor(3, 0)
            cornerRadius = cornerRadiusValue
            // The attribute is an index into ButtonType.entries. Unset gives the first declared
            // entry, and an index past the last entry throws IndexOutOfBoundsException.
            setButtonState(ButtonType.entries[array.getInt(5, 0)])
            // The attribute gives pixels and overrides the size setButtonState set; without it that
            // size stays.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(0, textSize.toInt()).toFloat())
            // This runs after setButtonState, so an XML tint replaces the type's background
            // colour.
            if (backgroundTint != 0)
                setBackgroundColor(backgroundTint)
            // With no outline provider, no elevation shadow is drawn.
            outlineProvider = null
            // Set after setButtonState, so the 2 px that FILTER_NORMAL sets is replaced here by
            // the attribute value or dp_1.
            strokeWidth =
                array.getDimensionPixelSize(7, resources.getDimensionPixelSize(R.dimen.dp_1))
        } finally {
            array.recycle()
            // Runs even if a lookup above throws. textSize reads pixels and the setter takes sp,
            // so converting here keeps the same size, with pixels truncated to Int. For example,
            // 42 px at 3 px per sp gives 14, which is set back as 14 sp.
            textSize = pxToSp(textSize.toInt(), context)
        }
    }

    fun setButtonState(buttonType: ButtonType) {
        // The baseline is reset on every call. Lines and stroke width are set only by some
        // branches and are never reset, so they carry over from an earlier call.
        textSize = spToPx(14, context)
        isClickable = true
        isEnabled = true

        when (buttonType) {
            ButtonType.NORMAL_NON_CLICKABLE_BLACK -> {
                setBackgroundColor(context.getColor(R.color.lcwNewBlack))
                strokeColor = colorStateListOf(R.color.lcwNewBlack, context)
                setTextColor(context.getColor(R.color.white))
                // 16 replaces the 14 baseline for this type.
                textSize = spToPx(16, context)
            }
            ButtonType.OUTLINE_CLICKABLE -> {
                setBackgroundColor(context.getColor(R.color.white))
                strokeColor = colorStateListOf(R.color.lcwNewBlack, context)
                setTextColor(context.getColor(R.color.lcwNewBlack))
            }
            ButtonType.OUTLINE_RECS -> {
                setBackgroundColor(context.getColor(R.color.white))
                strokeColor = colorStateListOf(R.color.lcwNewBorderGray, context)
                setTextColor(context.getColor(R.color.lcwNewBlack))
            }
            ButtonType.DISABLE -> {
                isClickable = false
                isEnabled = false
                setBackgroundColor(context.getColor(R.color.lcwNewGray))
                strokeColor = colorStateListOf(R.color.lcwNewGray, context)
                setTextColor(context.getColor(R.color.white))
            }
            ButtonType.BASKET_SUCCESS -> {
                setBackgroundColor(context.getColor(R.color.lcw_3c8826))
                strokeColor = colorStateListOf(R.color.lcw_3c8826, context)
                setTextColor(context.getColor(R.color.white))
            }
            ButtonType.BASKET_FAIL -> {
                setBackgroundColor(context.getColor(R.color.lcwNewBackgroundRed))
                strokeColor = colorStateListOf(R.color.lcwNewBackgroundRed, context)
                setTextColor(context.getColor(R.color.white))
            }
            ButtonType.STATE_SELECT -> {
                setBackgroundColor(context.getColor(R.color.white))
                strokeColor = colorStateListOf(R.color.lcwNewBlack, context)
                setTextColor(context.getColor(R.color.lcwNewBlack))
            }
            ButtonType.FILTER -> {
                setLines(1)
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                setBackgroundColor(context.getColor(R.color.white))
                strokeColor = colorStateListOf(R.color.lcwNewRed, context)
                setTextColor(context.getColor(R.color.lcwNewRed))
                textSize = spToPx(14, context)
            }

            ButtonType.GRAY -> {
                setBackgroundColor(context.getColor(R.color.white))
                strokeColor =
                    colorStateListOf(R.color.lcwNewBorderGray, context)
                setTextColor(context.getColor(R.color.lcwNewBlack))
            }
            ButtonType.GRAY_BUTTON -> {
                setBackgroundColor(context.getColor(R.color.lcwNewBorderGray))
                strokeColor =
                    colorStateListOf(R.color.lcwNewBorderGray, context)
                setTextColor(context.getColor(R.color.white))
            }
            ButtonType.FILTER_NORMAL -> {
                setLines(1)
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                setBackgroundColor(context.getColor(R.color.white))
                // A raw pixel value, not a dimension resource.
                strokeWidth = 2
                setTextColor(context.getColor(R.color.colorAccent))
                strokeColor = colorStateListOf(R.color.colorAccent, context)
            }

            ButtonType.OUTLINE -> {
                setBackgroundColor(context.getColor(R.color.lcwNewBlack))
                strokeColor = colorStateListOf(R.color.lcwNewBlack, context)
                setTextColor(context.getColor(R.color.white))
                textSize = spToPx(16, context)
            }

            ButtonType.BUTTON_BACKGROUND_RED_BORDER_RED -> {
                // Disabled like DISABLE, but with a white background and grey border and text.
                isEnabled = false
                isClickable = false
                setBackgroundColor(context.getColor(R.color.white))
                strokeColor = colorStateListOf(R.color.lcwNewGray, context)
                setTextColor(context.getColor(R.color.lcwNewGray))
            }
        }
    }

    companion object {
        /**
         * Below API 34, the pixel count is divided by the pixels in one sp. For example, density 2
         * with font scale 1.5 gives 3 px per sp, so 42 px becomes 14. From API 34 on, the
         * conversion is left to pxToSp34.
         */
        fun pxToSp(px: Int, context: Context): Float {
            return if (Build.VERSION.SDK_INT
                >= 34
            )
                pxToSp34(
                    px.toFloat(),
                    context.resources.displayMetrics
                ) else px / TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                1f,
                context.resources.displayMetrics
            )
        }

        /**
         * Converts sp to pixels and back through the same path. Below API 34 this returns the
         * input unchanged as a Float, for example 14 becomes 42 px and then 14 again, which the
         * textSize setter reads as sp.
         */
        fun spToPx(value: Int, context: Context): Float {
            val pxValue =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), context.resources.displayMetrics)
            return if (Build.VERSION.SDK_INT
                >= 34
            )
                pxToSp34(
                    pxValue,
                    context.resources.displayMetrics
                ) else pxValue / TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                1f,
                context.resources.displayMetrics
            )
        }
    }
}
