package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.withStyledAttributes
import com.belrator.android.R
import viewstyle.applyAttributes
import androidx.core.widget.doAfterTextChanged
import widgets.WidgetStyleables

open class LcwEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatEditText(context, attrs, R.attr.editTextStyle) {

    /**
     * Both setters refresh the drawable state so selectors keyed on state_error or state_filled
     * update at once.
     */
    var error: Boolean = false
        set(value) {
            field = value
            filled = !text.isNullOrEmpty() && !value
            refreshDrawableState()
        }

    var filled: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    /** Whether the field shows an error, as the text watchers read it. */
    val hasError: Boolean
        get() = error

    init {
        this.applyAttributes(attrs)
        // Text colour comes from attribute index 0 and falls back to black. This runs after
        // applyAttributes, so this colour wins.
        context.withStyledAttributes(attrs, WidgetStyleables.LCW_EDIT_TEXT) {
            setTextColor(getColor(0, context.getColor(R.color.lcwNewBlack)))
        }
        // Filled when it has text and no error: what app.widget.MultiTargetTextWatcher does for
        // type 0, kept here so the widget does not wait for the screens that watcher also serves.
        doAfterTextChanged { filled = !it.isNullOrEmpty() && !error }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two extra slots are reserved, one for state_error and one for state_filled.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)

        if (error) {
            View.mergeDrawableStates(drawableState, intArrayOf(R.attr.state_error))
        }
        if (filled) {
            View.mergeDrawableStates(drawableState, intArrayOf(R.attr.state_filled))
        }
        return drawableState
    }


}
