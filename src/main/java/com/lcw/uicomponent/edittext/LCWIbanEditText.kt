/*
 * Provides a titled input row that can keep a fixed prefix, the mask, at the start of its text and
 * shows a validation message beneath it. The inflated row supplies the title, description, error
 * text and input field. The init block reads styled attributes, then ties validation to debounced
 * text changes and to focus loss. validation() asks the ValidationRules for a result, forwards
 * success or failure to validationCallback and writes the message through setError, which also
 * swaps the input background; isValid() then only checks that message. The companion configure()
 * applies every setting in a fixed order from outside the class.
 */
package com.lcw.uicomponent.edittext

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import app.view.binding.FormRowBinding
import debounce.onTextChangedDebounced
import inputfilter.addLengthFilter
import checkout.returnoption.validation.ReturnInputValidator
import styleable.EditTextStyleable
import app.validation3.ValidationError
import app.validation3.ValidationRules
import validation.ValidationSuccess
import viewstyle.applyEditTextAttributes

import com.lcw.widget.LcwLinearLayout
import com.belrator.android.R

class LCWIbanEditText(context: Context, attrs: AttributeSet?) : LcwLinearLayout(context, attrs, 0) {

    /**
     * Inflated without attaching, then added by hand; as the first property it exists before the
     * init block below uses it.
     */
    val binding: FormRowBinding = run {
        val binding = FormRowBinding.inflate(LayoutInflater.from(context), this, false)

        addView(binding.root)

        binding
    }

    /**
     * Stays null until configure() supplies one; while it is null, validation() only clears the
     * error.
     */
    private var validator: ValidationRules? = null

    private var validationCallback: (Boolean) -> Unit = {}

    /**
     * Runs after binding, validator and validationCallback are set but before the properties
     * declared below it, so it must not read enabled, mask or maskWatcher.
     */
    init {
        binding.inputField.applyEditTextAttributes(attrs)
        // Styled attributes: 6 = title, 2 = max length, 1 = max lines, 3 = input type
        val array = context.obtainStyledAttributes(attrs, EditTextStyleable.ATTRS, 0, 0)
        // Only the layout editor preview fills the title from the attribute; at runtime setTitle
        // sets it.
        if (isInEditMode) {
            binding.hintText.visibility = View.VISIBLE
            binding.hintText.text = array.getString(6)
        }
        // Zero or a missing attribute adds no length filter, and the same holds for max lines.
        val maxLength = array.getInt(2, 0)
        if (maxLength > 0) binding.inputField.addLengthFilter(InputFilter.LengthFilter(maxLength))
        val maxLines = array.getInt(1, 0)
        if (maxLines > 0) binding.inputField.maxLines = maxLines
        binding.inputField.inputType = array.getInt(3, 1)
        array.recycle()
        // Validation runs once typing settles (delay argument 600) and again when focus leaves the
        // field, so both paths end in the same validation().
        binding.inputField.onTextChangedDebounced(600L) { validation() }
        binding.inputField.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) validation() }
    }

    private var enabled = true

    private var mask: String = ""

    private var maskWatcher: TextWatcher? = null

    private var clearCallback: (Boolean) -> Unit = {}

    /**
     * Appends to the existing filters instead of replacing them, so the length filter from init
     * survives; null adds nothing.
     */
    private fun setInputFilter(filter: InputFilter?) {
        filter?.let { filn ->
            val currentFilters = binding.inputField.filters ?: arrayOf()
            binding.inputField.filters = currentFilters.plus(filn)
        }
    }

    private fun setValidator(validator: ValidationRules?) {
        this.validator = validator
    }

    private fun setEnabledText(value: Boolean) {
        this.enabled = value
        binding.inputField.isEnabled = value
    }

    private fun setTitle(value: String): Unit =
        with(binding.hintText) {
            text = value
            visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
        }

    private fun getTitle(): String =
        binding.hintText.text.toString()

    fun setText(value: String): Unit =
        binding.inputField.setText(value)

    private fun setDescription(value: String): Unit =
        with(binding.labelText) {
            setText(value)
            visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
        }

    private fun getDescription(): String =
        binding.labelText.text.toString()

    /**
     * Sets the text first because the background choice reads it back through getError(); an empty
     * message makes the label INVISIBLE, which keeps its space, and restores the normal
     * background.
     */
    private fun setError(value: String): Unit =
        with(binding.valueText) {
            text = value
            visibility = if (value.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            binding.inputField.setBackgroundResource(if (this@LCWIbanEditText.getError().isNotEmpty()) R.drawable.bg_edittext_error else R.drawable.bg_edittext)
        }

    private fun getError(): String =
        binding.valueText.text.toString()

    private fun setHint(value: String): Unit =
        binding.inputField.setHint(value)

    private fun getHint(): String =
        binding.inputField.hint.toString()

    fun getText(): String =
        binding.inputField.text.toString()

    /**
     * Stores the prefix, forces it into the field when the current text does not start with it
     * (case-sensitive) and puts the cursor after it; for example, mask "TR" on text "12" leaves
     * just "TR" with the cursor at 2.
     */
    fun setMasked(value: String) {
        this.mask = value
        // An empty mask leaves any earlier watcher attached, but with mask empty its startsWith
        // check always passes, so it changes nothing.
        if (value.isNotEmpty()) {
            if (!binding.inputField.text.toString().startsWith(value, false)) {
                binding.inputField.setText(value)
                binding.inputField.setSelection(value.length)
            }
            // A previous mask watcher is replaced; the watcher checks the current mask field.
            maskWatcher?.let { binding.inputField.removeTextChangedListener(it) }
            maskWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // Keeps the mask as the prefix of the entered text
                override fun afterTextChanged(s: Editable?) {
                    // If an edit breaks the prefix, the whole text is reset to the mask, so
                    // deleting the R from "TR12" leaves "TR"; the nested setText re-enters this
                    // method, but the check then passes, so it stops.
                    if (!s.toString().startsWith(mask, false)) {
                        binding.inputField.setText(mask)
                        binding.inputField.setSelection(mask.length)
                    }
                }
            }.also { binding.inputField.addTextChangedListener(it) }
        }
        // Runs even for an empty mask, hiding the error and restoring the normal background; while
        // enabled is true it switches the input off, and configure() calls setEnabledText(true)
        // afterwards to turn it back on.
        binding.valueText.visibility = View.INVISIBLE
        binding.inputField.setBackgroundResource(R.drawable.bg_edittext)
        if (enabled)
            binding.inputField.isEnabled = false
    }

    fun getMasked(): String = mask

    /**
     * A positive value replaces the whole filter array, dropping filters added earlier such as the
     * one from init; zero or less changes nothing.
     */
    private fun setMaxLength(maxLength: Int) {
        if (maxLength > 0) binding.inputField.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    private fun setRegex(regex: String) {
        setValidationRegex(regex)
    }

    /**
     * An empty pattern skips the call, and a non-empty one reaches the validator only if one is
     * set.
     */
    private fun setValidationRegex(value: String) {
        if (value.isNotEmpty()) validator?.checkRegex(value)
    }

    /**
     * True until a message is shown, so a field that was never validated counts as valid.
     */
    fun isValid(): Boolean =
        getError().isEmpty()

    fun validation() {
        val text = getText()
        val result = validator?.validate(text)

        // A null validator gives a null result, which lands in else and clears the error without
        // calling validationCallback.
        when (result) {
            is ValidationSuccess -> {
                validationCallback(true)
                setError("")
            }

            is ValidationError -> {
                validationCallback(false)
                // The smart-cast result supplies validateMessage, which becomes the visible error
                // and triggers the error background.
                setError(result.validateMessage)
            }
            else -> {
                setError("")
            }
        }
    }

    /**
     * Lets callers show their own message; isValid() then returns false until validation clears
     * it.
     */
    fun setErrorValue(message: String) {
        setError(message)
    }

    fun setSelection(value: Int) {
        // Posted to the view's queue so it runs on the UI thread after work already queued there,
        // such as pending text updates.
        post { binding.inputField.setSelection(value) }
    }

    companion object {

        @JvmStatic
        fun configure(
            ibanEditText: LCWIbanEditText,
            title: String,
            hint: String,
            masked: String,
            description: String,
            validator: ReturnInputValidator?
        ) {
            with(ibanEditText) {

                val onClearClick: (Boolean) -> Unit = {}
                val onValidation: (Boolean) -> Unit = {}

                // Order matters here: setValidator precedes setRegex, which needs the validator,
                // and setEnabledText(true) follows setMasked, which may disable the input.
                setTitle(title)
                setHint(hint)
                setError("")
                setValidator(validator)
                setRegex("")
                setMaxLength(0)
                setMasked(masked)
                setDescription(description)
                clearCallback = onClearClick
                setInputFilter(null)
                validationCallback = onValidation
                setEnabledText(true)

                if ("".isNotEmpty())
                    setText("")
            }
        }
    }
}
