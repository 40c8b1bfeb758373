/*
 * Provides a password input that validates in the same way as the email field and also tints the
 * input layout's end icon by state. The constructor inflates the layout, requires the input, the
 * error view and the input layout, and hooks focus and text changes. Each change of either kind
 * first retints the icon, then validates and shows or clears the error; losing focus validates
 * only when validateOnFocusLost is true. The validator, the callbacks and the flag are read when
 * the listeners fire, so they can be set after construction.
 */
package com.lcw.uicomponent.edittext

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import com.google.android.material.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextInputEditText
import com.lcw.widget.LcwTextInputLayout
import com.lcw.widget.LcwTextView
import app.validation3.ValidationError
import app.validation3.ValidationRules
import validation.ValidationSuccess
import app.view.binding.BottomSheetBinding
import views.ViewLookup

class LcwPasswordEditText(
    context: Context,
    attrs: AttributeSet?,
) : LcwConstraintLayout(context, attrs, R.attr.textInputStyle) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var validator: ValidationRules? = null

    private val binding: BottomSheetBinding

    var onFocusChangeListener: (View, Boolean) -> Unit = { _, _ -> }

    var onValidChange: (Boolean) -> Unit = {}

    val editText: LcwTextInputEditText

    var validateOnFocusLost = true

    /**
     * A null or empty value hides the error line and passes false to the input's setError; any
     * other text shows the line and passes true.
     */
    var error: CharSequence?
        get() = (binding.sheetContainer as LcwTextView).text
        set(value) {
            (binding.sheetContainer as LcwTextView).apply {
                isVisible = !value.isNullOrEmpty()
                text = value
                contentDescription = value
            }
            (binding.bottomSheet as LcwTextInputEditText).setError(!value.isNullOrEmpty())
        }

    var hint: CharSequence?
        get() = (binding.bottomSheet as LcwTextInputEditText).hint
        set(value) {
            (binding.bottomSheet as LcwTextInputEditText).hint = value
        }

    init {
        val view = LayoutInflater.from(context)
            .inflate(com.belrator.android.R.layout.layout_lcw_password_edit_text, this, false)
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
        val inputLayout =
            ViewLookup.findChildViewById(com.belrator.android.R.id.textInputLayout, view) as LcwTextInputLayout?
                ?: throw missingView(com.belrator.android.R.id.textInputLayout)

        binding = BottomSheetBinding(view as ConstraintLayout, textInput, errorView, inputLayout, 11)
        editText = textInput

        // The tint is refreshed first because it depends on focus, which has just changed. Gaining
        // focus clears the error, and losing it reruns the validator on the current text when
        // validateOnFocusLost is set.
        editText.setOnFocusChangeListener { focusedView: View, isFocused: Boolean ->
            updateEndIconTint()

            error = if (isFocused || !validateOnFocusLost) {
                null
            } else {
                validator?.validate(text).let { if (it is ValidationError) it.validateMessage else null }
            }

            onFocusChangeListener.invoke(focusedView, isFocused)
        }

        editText.doOnTextChanged { _, _, _, _ ->
            updateEndIconTint()
            // A missing validator yields null, so onValidChange receives false and the error is
            // cleared.
            val validationSuccess = validator?.validate(editText.text.toString())
            onValidChange(validationSuccess is ValidationSuccess)
            error = when (validationSuccess) {
                is ValidationError -> validationSuccess.validateMessage
                else -> null
            }
        }
        // Sets the starting tint, which for an empty, unfocused field is the dimmed colour.
        updateEndIconTint()
    }

    /**
     * Reads the input's current focus and text, so it has to run after either one changes. For
     * example, an empty focused field gives black, and an empty unfocused field gives lcw_bebebe.
     */
    fun updateEndIconTint() {
        val isEmpty = editText.text.isNullOrEmpty()

        // Dimmed icon only while the field is idle and empty
        val colorRes = if (!editText.hasFocus() && isEmpty) com.belrator.android.R.color.lcw_bebebe
        else com.belrator.android.R.color.black

        // getColor resolves the resource to a colour int, which is then wrapped as a single-colour
        // list used for every icon state.
        val strokeColor = context.getColor(colorRes)

        (binding.bottomSheetLayout as LcwTextInputLayout).setEndIconTintList(ColorStateList.valueOf(strokeColor))
    }

    /**
     * With a validator set, it reruns validation on the current text; without one, it falls back
     * to whether an error is shown.
     */
    val isValid: Boolean
        get() = validator?.let { it.validate(text) is ValidationSuccess } ?: error.isNullOrEmpty()

    fun validate(value: String?) {
        // value is forced non-null only when a validator exists; with none, the call is skipped.
        val validationSuccess = validator?.validate(value!!)
        error = when (validationSuccess) {
            is ValidationError -> validationSuccess.validateMessage
            else -> null
        }
        onValidChange(validationSuccess is ValidationSuccess)
    }

    var text: String
        get() = (binding.bottomSheet as LcwTextInputEditText).text.toString()
        set(value) {
            (binding.bottomSheet as LcwTextInputEditText).setText(value)
            // Keeps the icon tint in step with text that is set from code.
            updateEndIconTint()
        }
}
