/*
 * Wraps a Material text input with a separate error line and runs an optional validator on it. The
 * constructor inflates the layout, requires the input, the error view and the input layout, and
 * then hooks focus and text changes. Every text change validates, reports the result through
 * onValidChange, and shows or clears the error. Losing focus validates again only when
 * validateOnFocusLost is true. Callers can assign validator, the two callbacks and the flag after
 * construction, because the listeners read them only when they fire.
 */
package com.lcw.uicomponent.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import app.binding.ComponentBinding
import com.google.android.material.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextInputEditText
import com.lcw.widget.LcwTextInputLayout
import com.lcw.widget.LcwTextView
import app.validation3.ValidationError
import app.validation3.ValidationRules
import validation.ValidationSuccess
import views.ViewLookup

class LcwEmailEditText(
    context: Context,
    attrs: AttributeSet?,
) : LcwConstraintLayout(context, attrs, R.attr.textInputStyle) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var validator: ValidationRules? = null

    private val binding: ComponentBinding

    var onFocusChangeListener: (View, Boolean) -> Unit = { _, _ -> }

    var onValidChange: (Boolean) -> Unit = {}

    val editText: LcwTextInputEditText

    var validateOnFocusLost = true

    /**
     * A null or empty value hides the error line and passes false to the input's setError; any
     * other text shows the line and passes true.
     */
    var error: CharSequence?
        get() = (binding.extraView as LcwTextView).text
        set(value) {
            (binding.extraView as LcwTextView).apply {
                isVisible = !value.isNullOrEmpty()
                text = value
                contentDescription = value
            }
            (binding.contentView as LcwTextInputEditText).setError(!value.isNullOrEmpty())
        }

    var hint: CharSequence?
        get() = (binding.contentView as LcwTextInputEditText).hint
        set(value) {
            (binding.contentView as LcwTextInputEditText).hint = value
        }

    init {
        val view = LayoutInflater.from(context)
            .inflate(com.belrator.android.R.layout.layout_lcw_email_edit_text, this, false)
        addView(view)

        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id),
        )

        val textInput =
            ViewLookup.findChildViewById(com.belrator.android.R.id.editText, view) as LcwTextInputEditText?
                ?: throw missingView(com.belrator.android.R.id.editText)
        val errorView =
            ViewLookup.findChildViewById(com.belrator.android.R.id.error, view) as LcwTextView?
                ?: throw missingView(com.belrator.android.R.id.error)
        // The layout is looked up only so that a layout without it fails here; the result is not
        // kept.
        ViewLookup.findChildViewById(com.belrator.android.R.id.textInputLayout, view) as LcwTextInputLayout?
            ?: throw missingView(com.belrator.android.R.id.textInputLayout)

        binding = ComponentBinding(view as ConstraintLayout, textInput, errorView, 19)
        editText = textInput

        // Gaining focus clears the error. Losing focus with validateOnFocusLost set shows the
        // validator's message for the current text, or nothing when there is no validator or the
        // text passes. The callback runs after the error has been updated.
        editText.setOnFocusChangeListener { focusedView: View, isFocused: Boolean ->
            error = if (isFocused || !validateOnFocusLost) {
                null
            } else {
                validator?.validate(text)
                    .let { if (it is ValidationError) it.validateMessage else null }
            }
            onFocusChangeListener.invoke(focusedView, isFocused)
        }

        // With no validator the result is null, so onValidChange receives false while the error is
        // cleared.
        editText.doOnTextChanged { _, _, _, _ ->
            val validationSuccess = validator?.validate(editText.text.toString())
            onValidChange(validationSuccess is ValidationSuccess)
            error = when (validationSuccess) {
                is ValidationError -> validationSuccess.validateMessage
                else -> null
            }
        }
    }

    /**
     * With a validator set, it reruns validation on the current text; without one, it falls back
     * to whether an error is shown.
     */
    val isValid: Boolean
        get() = validator?.let { it.validate(text) is ValidationSuccess } ?: error.isNullOrEmpty()

    /**
     * Validates the current text and clears focus only when that leaves no error, so an invalid
     * field keeps focus and shows its message.
     */
    fun clearFocusIfValid() {
        validate(text)
        if (error.isNullOrEmpty()) {
            clearFocus()
        }
    }

    fun validate(value: String?) {
        // value is forced non-null only when a validator is set; with none, the call is skipped
        // and value may be null. Here onValidChange is called after the error is written, the
        // reverse of the order in the text listener.
        val validationSuccess = validator?.validate(value!!)
        error = when (validationSuccess) {
            is ValidationError -> validationSuccess.validateMessage
            else -> null
        }
        onValidChange(validationSuccess is ValidationSuccess)
    }

    /** The field's label, shown as its hint. */
    fun setLabelText(text: String) {
        hint = text
    }

    var text: String
        get() = (binding.contentView as LcwTextInputEditText).text.toString()
        set(value) {
            (binding.contentView as LcwTextInputEditText).setText(value)
        }
}
