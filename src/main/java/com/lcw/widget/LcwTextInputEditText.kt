package com.lcw.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.belrator.android.R
import viewtools.setTextStyle
import androidx.core.widget.doAfterTextChanged

@SuppressLint("ClickableViewAccessibility")
open class LcwTextInputEditText @JvmOverloads constructor(context: Context,
                                                          attrs: AttributeSet? = null
) : TextInputEditText(context, attrs, com.google.android.material.R.attr.editTextStyle) {

    companion object{
        /**
         * State arrays are shared by all instances and only read when merged.
         */
        private val errorStateSet = intArrayOf(R.attr.state_error)
        private val filledStateSet = intArrayOf(R.attr.state_filled)
    }

    private var error: Boolean = false

    /**
     * Assigning refreshes the drawable state so selectors react immediately.
     */
    var filled: Boolean = false
        set(value){
            field = value
            refreshDrawableState()
        }

    /** Whether the field shows an error, as the text watchers read it. */
    val hasError: Boolean
        get() = error

    init {
        setTextStyle(this, attrs)
        // Filled when it has text and no error: what app.widget.MultiTargetTextWatcher does for
        // type 1, kept here so the widget does not wait for the screens that watcher also serves.
        doAfterTextChanged { filled = !it.isNullOrEmpty() && !error }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two extra slots hold the error and filled states. mergeDrawableStates writes into this
        // array, so it needs that spare room.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)

        if(error)
            mergeDrawableStates(drawableState, errorStateSet)

        if(filled)
            mergeDrawableStates(drawableState, filledStateSet)

        return drawableState
    }

    /**
     * Marks the error state and redraws; the value is only reflected through drawable state.
     */
    fun setError(value: Boolean)
    {
        error = value
        filled = !text.isNullOrEmpty() && !error
        refreshDrawableState()
    }
}
