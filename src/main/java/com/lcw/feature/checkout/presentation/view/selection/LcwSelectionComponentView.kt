/*
 * Shows a form row made of a title, a description, a tappable selection field and an error line.
 * configure fills the texts and stores the validator. validate runs that validator on the field's
 * current text and either shows its message or clears the error. All error state lives in the
 * error text view: isValid and getErrorValue read it back, and setSelectedItem clears it whenever
 * the field changes. Calling validate before configure finds no validator, so the row counts as
 * valid.
 */
package com.lcw.feature.checkout.presentation.view.selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.view.binding.FormRowBinding
import com.lcw.widget.LcwLinearLayout
import com.belrator.android.R
import viewstyle.applyAttributes
import ui.util.setDebouncedClickListener
import app.validation3.ValidationError
import app.validation3.ValidationRules

class LcwSelectionComponentView(
    context: Context,
    attrs: AttributeSet?
) : LcwLinearLayout(context, attrs, 0) {

    private val binding: FormRowBinding
    private var validator: ValidationRules? = null

    init {
        val v =
                LayoutInflater.from(context).inflate(R.layout.view_selection_component, this, false)
        addView(v)

        binding = FormRowBinding.bind(v).apply {
            etSelection.applyAttributes(attrs)
        }
    }

    /**
     * Setting an empty string hides the message as INVISIBLE, keeping its space, and restores the
     * normal field background. Any other text shows it and swaps in the error background.
     */
    private var error: String
        get() = binding.tvError.text.toString()
        set(value) {
            binding.tvError.text = value
            binding.tvError.visibility = if (value.isEmpty()) View.INVISIBLE else View.VISIBLE
            binding.tvError.contentDescription = value

            binding.etSelection.setBackgroundResource(
                    if (value.isNotEmpty()) R.drawable.bg_edittext_error
                    else R.drawable.bg_edittext
            )
        }

    /**
     * Empty title or description views are removed with GONE. A null hint falls back to the title,
     * so a call with hint omitted shows the title inside the field.
     */
    fun configure(
        title: String,
        description: String,
        hint: String? = null,
        validator: ValidationRules?,
    ) {
        with(binding) {
            tvTitle.text = title
            tvTitle.visibility = if (title.isEmpty()) GONE else VISIBLE

            tvDescription.text = description
            tvDescription.visibility = if (description.isEmpty()) GONE else VISIBLE

            etSelection.hint = hint ?: title
            etSelection.contentDescription = title
        }
        this.validator = validator
    }

    fun validate() {
        // With no validator, let receives null and the else branch clears the error. Any result
        // other than a ValidationError also clears it.
        validator?.validate(getText()).let {
            when (it) {
                is ValidationError -> setErrorValue(it.validateMessage)
                else               -> error = ""
            }
        }
    }

    /**
     * Reflects the last validate or setSelectedItem call, not the current text. For example, after
     * setSelectedItem(null) the row is valid until validate runs again.
     */
    val isValid: Boolean
        get() = error.isEmpty()

    private fun setErrorValue(message: String) {
        error = message
    }

    fun getErrorValue(): String = error

    fun getText(): String = binding.etSelection.text.toString()

    fun setOnItemClickListener(listener: (LcwSelectionComponentView) -> Unit) {
        // Taps are debounced with a 600 ms window, and the listener gets this view so a shared
        // handler can tell rows apart.
        binding.etSelection.setDebouncedClickListener(600L) { listener(this) }
    }

    /**
     * The error is cleared first, so a new pick drops any old message. A null title empties the
     * field.
     */
    fun setSelectedItem(title: String?) {
        error = ""
        title?.let { binding.etSelection.setText(title) } ?: binding.etSelection.setText("")
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
