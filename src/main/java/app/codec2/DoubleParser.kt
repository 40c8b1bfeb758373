package app.codec2

import android.widget.TextView

/** Helpers of the mappers and screens: a missing number as 0, a text or start icon on a view. */
object DoubleParser {
    /** [value], or 0 when it is missing. */
    @JvmStatic
    fun orZero(value: Double?): Double = value ?: 0.0

    /** True for a price that was given: the models hold -1 (or 0) for a missing one. */
    @JvmStatic
    fun isValidNumber(value: Double?): Boolean = value != null && !value.isNaN() && value > 0.0

    /** Shows [text] on [view]. */
    @JvmStatic
    fun applyText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    /** Puts the drawable [drawableRes] at the start of [view]'s text, at its own size. */
    @JvmStatic
    fun setDrawableStart(view: TextView, drawableRes: Int) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
    }

    /** The rule icon of a password rule's text: the same start drawable. */
    @JvmStatic
    fun setDrawableRes(view: TextView, drawableRes: Int) = setDrawableStart(view, drawableRes)
}
