/*
 * Provides a titled input row whose field receives a starting text and a formatting pattern and
 * shows a validation message beneath it. It mirrors LCWIbanEditText but holds no watcher:
 * setMasked writes the text once, and setPattern hands headerView's setMask a pattern with '#'
 * converted to '9'. The init block reads styled attributes and ties validation to debounced text
 * changes and to focus loss. validation() feeds its result to validationCallback and to setError,
 * which also swaps the input background. The companion configure() applies all settings in a fixed
 * order and ends with the pattern.
 */
package com.lcw.uicomponent.edittext

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.lcw.widget.LcwLinearLayout
import com.belrator.android.R

import binding.HeaderBinding2
import debounce.onTextChangedDebounced
import inputfilter.addLengthFilter
import checkout.returnoption.validation.ReturnInputValidator
import styleable.EditTextStyleable
import app.validation3.ValidationError
import app.validation3.ValidationRules
import validation.ValidationSuccess
import viewstyle.applyEditTextAttributes

class LCWPatternEditText(context: Context, attrs: AttributeSet?) : LcwLinearLayout(context, attrs, 0) {

    /**
     * In this binding, headerView is the input, footerView the title, firstView the error text and
     * secondView the description.
     */
    val binding: HeaderBinding2 = run {
        val binding = HeaderBinding2.inflate(LayoutInflater.from(context), this, false)

        addView(binding.root)

        binding
    }

    /**
     * Null until configure() sets it; while it is null, validation() only clears the error.
     */
    private var validator: ValidationRules? = null

    private var validationCallback: (Boolean) -> Unit = {}

    /**
     * Runs before enabled, maskChar and clearCallback below are initialised, so it must not read
     * them.
     */
    init {
        binding.headerView.applyEditTextAttributes(attrs)
        // Styled attributes: 6 = title, 2 = max length, 1 = max lines, 3 = input type
        val array = context.obtainStyledAttributes(attrs, EditTextStyleable.ATTRS, 0, 0)
        // Only the layout editor preview fills the title from the attribute; at runtime setTitle
        // does it.
        if (isInEditMode) {
            binding.footerView.visibility = View.VISIBLE
            binding.footerView.text = array.getString(6)
        }
        // Zero or a missing attribute adds no length filter, and the same holds for max lines.
        val maxLength = array.getInt(2, 0)
        if (maxLength > 0) binding.headerView.addLengthFilter(InputFilter.LengthFilter(maxLength))
        val maxLines = array.getInt(1, 0)
        if (maxLines > 0) binding.headerView.maxLines = maxLines
        binding.headerView.inputType = array.getInt(3, 1)
        array.recycle()
        // Validation runs once typing settles (delay argument 600) and again when the field loses
        // focus.
        binding.headerView.onTextChangedDebounced(600L) { validation() }
        binding.headerView.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) validation() }
    }

    private var enabled = true
    private val maskChar: String = "#"

    private var clearCallback: (Boolean) -> Unit = {}

    /**
     * Appends and keeps earlier filters, including the init length filter; null adds nothing.
     */
    private fun setInputFilter(filter: InputFilter?) {
        filter?.let { filn ->
            val currentInputFilters = binding.headerView.filters ?: arrayOf()
            binding.headerView.filters = currentInputFilters.plus(filn)
        }
    }

    private fun setValidator(validator: ValidationRules?) {
        this.validator = validator
    }

    private fun getTitle(): String =
        binding.footerView.text.toString()

    private fun setTitle(value: String): Unit =
        with(binding.footerView) {
            text = value
            visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
        }

    private fun getDescription(): String =
        binding.secondView.text.toString()

    private fun setDescription(value: String): Unit =
        with(binding.secondView) {
            setText(value)
            visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
        }

    private fun getError(): String =
        binding.firstView.text.toString()

    /**
     * The text is set before getError() reads it back for the background; an empty message hides
     * the label as INVISIBLE, keeping its space.
     */
    private fun setError(value: String): Unit =
        with(binding.firstView) {
            text = value
            visibility = if (value.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            binding.headerView.setBackgroundResource(if (this@LCWPatternEditText.getError().isNotEmpty()) R.drawable.bg_edittext_error else R.drawable.bg_edittext)
        }

    private fun getHint(): String =
        binding.headerView.hint.toString()

    private fun setHint(value: String): Unit =
        binding.headerView.setHint(value)

    fun getText(): String =
        binding.headerView.text.toString()

    fun setText(value: String): Unit =
        binding.headerView.setText(value)

    private fun getMasked(): String =
        binding.headerView.text.toString()

    /**
     * Writes the value once and puts the cursor at its end, and nothing keeps it there afterwards.
     * It then hides the error and resets the background; while enabled is true it disables the
     * input until configure() calls setEnabledText(true).
     */
    private fun setMasked(value: String): Unit =
        with(binding.headerView) {
            setText(value)
            setSelection(value.length)
            // Inside this block, visibility refers to firstView, the error label, not the input.
            with(binding.firstView) {
                visibility = View.INVISIBLE
                binding.headerView.setBackgroundResource(R.drawable.bg_edittext)
                if (enabled)
                    binding.headerView.isEnabled = false
            }
        }

    /**
     * A positive value replaces every filter, including the one from init; zero or less changes
     * nothing.
     */
    private fun setMaxLength(maxLength: Int) {
        if (maxLength > 0) binding.headerView.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    private fun setRegex(regex: String) {
        setValidationRegex(regex)
    }

    /**
     * An empty pattern skips the call, and without a validator nothing happens.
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
                setError(result.validateMessage)
            }
            else -> {
                setError("")
            }
        }
    }

    fun setErrorValue(message: String) {
        setError(message)
    }

    /**
     * Posted so that it runs on the UI thread after work already queued for the view.
     */
    fun setSelection(value: Int) {
        post { binding.headerView.setSelection(value) }
    }

    private fun setEnabledText(value: Boolean) {
        this.enabled = value
        binding.headerView.isEnabled = value
    }

    // Turns the placeholder character into "9" before it is used as the mask
    private fun setPattern(value: String) {
        // Every '#' is replaced and other characters pass through, so "####-##" becomes "9999-99".
        val pattern = value.replace(maskChar, "9")
        binding.headerView.setMask(pattern)
    }

    companion object {

        @JvmStatic
        fun configure(
            patternEditText: LCWPatternEditText,
            title: String,
            hint: String,
            masked: String,
            description: String,
            pattern: String,
            validator: ReturnInputValidator?,
        ) {
            with(patternEditText) {

                val onClearClick: (Boolean) -> Unit = {}
                val onValidation: (Boolean) -> Unit = {}

                // setValidator precedes setRegex, which needs it, and setEnabledText(true) follows
                // setMasked, which may disable the input.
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
                // Applied last, after setMasked has already written the starting text.
                setPattern(pattern)

                if ("".isNotEmpty()) setText("")
            }
        }
    }
}
