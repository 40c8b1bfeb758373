/*
 * A form row that wraps an edit text with title, description and error text views, and checks its
 * input against a ValidationRules. Init inflates a merge layout, looks up the four children,
 * builds the binding and then applies the styled attributes. Each configure overload and setup
 * goes through Companion.configure, which sets the title and hint, clears the error, installs the
 * validator and its watcher, and then sets the length limit, mask, description, listeners, enabled
 * state and text. validateText writes the validator's message into the error setter. That setter
 * drives the error view, the field background and the row's content description, and isValid only
 * checks that the error text is empty.
 */
package com.lcw.uicomponent.edittext

import android.content.Context
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.withStyledAttributes
import app.view.binding.FormRowBinding
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import inputfilter.addLengthFilter
import app.peltedor.ui.FieldTextWatcher
import app.phone.PhoneFormatWatcher
import app.validation3.ValidationError
import app.validation3.ValidationRules
import validation.ValidationSuccess
import views.ViewLookup as ChildViews
import viewstyle.applyEditTextAttributes

class LcwValidateEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LcwLinearLayout(context, attrs, 0) {

    /**
     * Built once in init from the four looked-up children; every property below reads and writes
     * through it.
     */
    @JvmField
    internal val binding: FormRowBinding
    /**
     * Changed only through setValidator; while it is null, validateText clears the error and does
     * not call the callback.
     */
    var validator: ValidationRules? = null
        private set
    var validateOnFocusLost = false
    /**
     * Starts as a no-op in init; validateText calls it with true on ValidationSuccess or false on
     * ValidationError, before the error text is written.
     */
    private lateinit var validationCallback: ((Boolean) -> Unit)
    private var initialEnabled = true
    /**
     * Holds the last setEnabledText value; the masked setter disables the field only while this is
     * true.
     */
    private var enabledText = true
    /**
     * Holds the action given to setOnTextChangeLister; nothing in this class invokes it directly.
     */
    internal var onTextChangeListener: ((s: String) -> Unit)? = null
    @JvmField
    internal var ignoreTextChange = false
    /**
     * Kept so that the next masked value can remove this watcher before adding a new one, instead
     * of stacking watchers.
     */
    private var maskWatcher: FieldTextWatcher? = null
    private var validatorWatcher: PhoneFormatWatcher? = null
    private var focusEndListener: ((b: Boolean) -> Unit)? = null

    /**
     * The steps run in order: inflate, look up the views, build the binding, then apply the
     * attributes that write into the bound views.
     */
    init {
        // The layout's root is <merge>: its views go straight into this row.
        LayoutInflater.from(context).inflate(R.layout.layout_lcw_valdiate_edit_text, this, true)
        val rootView: View = this

        // The nullable cast turns a missing view into null, so the elvis throws a
        // NullPointerException that names the missing resource.
        val etMain = ChildViews.find(R.id.etMain, rootView) as LcwEditText?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.etMain)
            )
        val tvDescription = ChildViews.find(R.id.tvDescription, rootView) as LcwTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvDescription)
            )
        val tvError = ChildViews.find(R.id.tvError, rootView) as LcwTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvError)
            )
        val tvTitle = ChildViews.find(R.id.tvTitle, rootView) as LcwTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvTitle)
            )
        binding = FormRowBinding(rootView as LcwLinearLayout, etMain, tvDescription, tvError, tvTitle, 1)
        // Gives the lateinit callback a value, so validateText can call it before any configure.
        validationCallback = {}
        initialEnabled = true

        // Generic edit-text attributes are applied first; the styleable values set below come
        // later and so take effect over any setting of the same property.
        etMain.applyEditTextAttributes(attrs)
        context.withStyledAttributes(attrs, R.styleable.LcwValidateEditText, defStyleAttr = 0) {
            if (isInEditMode()) {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = getString(6)
            }
            // Zero or a negative value adds no filter; for example, 11 adds a LengthFilter that
            // caps input at 11 characters.
            val maxLength = getInt(2, 0)
            if (maxLength > 0) {
                binding.etMain.addLengthFilter(LengthFilter(maxLength))
            }
            // getDimension already returns pixels, so the size is set with COMPLEX_UNIT_PX to
            // avoid scaling it twice.
            val textSize = getDimension(0, 0f)
            if (textSize > 0) {
                binding.etMain.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            val maxLines = getInt(1, 0)
            if (maxLines > 0) {
                binding.etMain.maxLines = maxLines
            }
            initialEnabled =
                getBoolean(7, true)
            // Always set, falling back to plain text when the attribute is absent.
            binding.etMain.inputType =
                getInt(3, InputType.TYPE_CLASS_TEXT)
        }
        enabledText = true
    }

    private var description: String
        get() = binding.tvDescription.text.toString()
        set(value) {
            // An empty description hides the view with GONE, so it takes no space in the row.
            binding.tvDescription.text = value
            binding.tvDescription.visibility =
                if (value.isNotEmpty()) View.VISIBLE else View.GONE
        }

    var errorValue: String
        get() = error
        set(message) {
            error = message
        }

    /**
     * The text of tvError is the row's validation state; isValid and errorValue both read it back.
     */
    private var error: String
        get() {
            return binding.tvError.text.toString()
        }
        set(value) {
            binding.tvError.text = value
            binding.tvError.visibility =
                if (value.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvError.contentDescription = value
            // Rebuilt from the title and the current error each time.
            contentDescription = if (value.isNotEmpty()) "$title $value" else title
            if (value.isNotEmpty()) {
                // A non-empty error switches the field to the error background, and clearing it
                // restores the normal selector.
                binding.etMain.setBackgroundResource(R.drawable.bg_edittext_error)
            } else {
                binding.etMain.setBackgroundResource(R.drawable.selector_background_edittext)
            }
        }

    var text: String
        get() = binding.etMain.text.toString()
        set(value) {
            // Goes through setText, so any attached text watchers, including the validator
            // watcher, see the change.
            binding.etMain.setText(value)
        }

    private var hint: String
        get() = binding.etMain.hint.toString()
        set(value) {
            binding.etMain.hint = value
        }

    private var masked: String
        get() = binding.etMain.text.toString()
        set(value) {
            // An empty value leaves the field, its watchers and its enabled state unchanged.
            if (value.isNotEmpty()) {
                maskWatcher?.let {
                    binding.etMain.removeTextChangedListener(it)
                }
                ignoreTextChange = false

                // The old mask watcher is already removed, so it does not react to the value being
                // put in.
                binding.etMain.setText(value)
                // Moves the caret to the end; for a value of four characters, the selection
                // becomes 4.
                binding.etMain.setSelection(value.length)

                // Hides the error view and restores the normal background directly, without going
                // through the error setter.
                binding.tvError.visibility = View.GONE
                binding.tvError.contentDescription = value
                binding.etMain.setBackgroundResource(R.drawable.selector_background_edittext)

                maskWatcher?.let {
                    binding.etMain.removeTextChangedListener(it)
                }
                ignoreTextChange = false

                // The new watcher is added after setText, so it only sees later edits.
                maskWatcher = FieldTextWatcher(2, this, value)
                binding.etMain.addTextChangedListener(maskWatcher)
                if (enabledText) binding.etMain.isEnabled = false
            }
        }

    fun validate() {
        validateText(text)
    }

    /**
     * For example, a ValidationError carrying "Required" calls the callback with false and shows
     * "Required"; a success calls it with true and clears the error.
     */
    fun validateText(validateText: String) {
        val result = validator?.validate(validateText)
        error = when (result) {
            is ValidationSuccess -> {
                validationCallback?.invoke(true)
                ""
            }

            is ValidationError -> {
                validationCallback?.invoke(false)
                result.validateMessage
            }

            else -> ""
        }
    }

    /**
     * True before any validation and after clearError, because both leave tvError empty.
     */
    val isValid: Boolean
        get() = error.isEmpty()

    fun clearError() {
        error = ""
    }

    private var title: String
        get() = binding.tvTitle.text.toString()
        set(value) {
            binding.tvTitle.text = value
            binding.tvTitle.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
        }

    /**
     * Replaces any earlier focus listener on etMain; the listener receives hasFocus both when
     * focus is gained and when it is lost.
     */
    private fun setOnFocusEndListener(listener: (b: Boolean) -> Unit) {
        binding.etMain.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) listener.invoke(hasFocus) else listener.invoke(hasFocus)
        }
    }


    fun setOnTextChangeLister(editTextChangedListener: (s: String) -> Unit) {
        onTextChangeListener = editTextChangedListener
    }

    /**
     * Stores the listener and installs it on etMain.
     */
    private fun setHasFocusEndListener(j: (b: Boolean) -> Unit) {
        focusEndListener = j
        setOnFocusEndListener(j)
    }

    /**
     * Replaces the whole filter array, so earlier filters, such as the one added in init, are
     * dropped; zero or a negative value leaves the filters unchanged.
     */
    private fun setMaxLength(maxLength: Int) {
        if (maxLength > 0) {
            binding.etMain.filters = arrayOf(LengthFilter(maxLength))
        }
    }

    private fun setEnabledText(value: Boolean) {
        enabledText = value
        binding.etMain.isEnabled = value
    }

    /**
     * Appends to the existing filters, so [LengthFilter(20)] becomes two filters; a null filter is
     * a no-op.
     */
    private fun setInputFilter(filter: InputFilter?) {
        filter?.let {
            val inputField = binding.etMain
            val filters = (inputField.filters ?: emptyArray()) + filter
            inputField.filters = filters
        }
    }

    fun setSelection(it: Int) {
        binding.etMain.setSelection(it)
    }

    fun setInputType(it: Int) {
        binding.etMain.inputType = it
    }

    private fun setRegex(regex: String) {
        setValidationRegex(regex)
    }

    private fun setValidationRegex(regex: String) {
        // An empty pattern returns early, which is what Companion.configure always passes.
        if (regex.isEmpty()) return
        // Does nothing while no validator is set.
        validator?.let { it.checkRegex(regex) }
    }

    /**
     * Re-running configure swaps only the validator; the watcher stays and uses whichever
     * validator is current.
     */
    private fun setValidator(validator: ValidationRules) {
        this.validator = validator
        // One watcher, added on the first call; it validates with whichever validator is set.
        if (validatorWatcher == null) validatorWatcher = PhoneFormatWatcher(this, 1).also { binding.etMain.addTextChangedListener(it) }
    }

    /**
     * The loan bank row's form (LoanBankAdapter): the hint, the restored text, the length limit, the
     * action that hears each text change and the validator.
     */
    fun configure(labelHint: String, text: String, maxLength: Int, inputController: (String) -> Any?, inputValidator: ValidationRules) {
        // The restored text is applied only when it is not blank.
        Companion.configure(this, hint = labelHint, inputText = text, maxLength = maxLength, validator = inputValidator)
        // The listener is stored after Companion.configure has already set the restored text.
        setOnTextChangeLister { inputController(it) }
    }

    /** The store address sheet's form: the hint and the validator. */
    fun configure(hintText: String, validator: ValidationRules) =
        Companion.configure(this, hint = hintText, validator = validator)

    /** The short form that the contact form calls: the title, the hint and the validator. */
    fun configure(text: String, hint: String, validate: ValidationRules) =
        Companion.configure(this, title = text, hint = hint, validator = validate)

    /** The address form's form: the rule's title, hint, length limit, validator and description. */
    fun configure(text: String, hint: String, maxLength: Int, ruleValidator: ValidationRules, description: String) =
        Companion.configure(this, title = text, hint = hint, maxLength = maxLength, description = description, validator = ruleValidator)

    /**
     * The card form's form of configure: the title, the hint and the field's rule; a given
     * [rightIconClickAction] shows the field's right icon and runs on its tap.
     */
    fun configure(
        title: String = "",
        hint: String = "",
        rightIconClickAction: (() -> Unit)? = null,
        validationRule: ValidationRules,
    ) {
        Companion.configure(this, title = title, hint = hint, validator = validationRule)
        // When the layout has no ivRightIcon, this returns with the rest of the configuration
        // already applied.
        val rightIcon = findViewById<View>(R.id.ivRightIcon) ?: return
        rightIcon.visibility = if (rightIconClickAction == null) View.GONE else View.VISIBLE
        // A null action also clears any click listener set earlier.
        rightIcon.setOnClickListener(rightIconClickAction?.let { action -> View.OnClickListener { action() } })
    }

    /**
     * The card form's short form: the hint and the field's rule; [onDone] runs when the keyboard's
     * done action is pressed in the field.
     */
    fun setup(hint: String = "", onDone: () -> Unit = {}, emptyCheck: ValidationRules) {
        Companion.configure(this, hint = hint, validator = emptyCheck)
        // Replaces any earlier editor action listener on the field.
        binding.etMain.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) onDone()
            // Returns false so the action is not reported as consumed and the default handling
            // still runs.
            false
        }
    }

    companion object {

        /**
         * Every argument except validator has a default, so any call resets the title, hint,
         * description, focus listener and enabled state to those defaults.
         */
        fun configure(
            uiModel: LcwValidateEditText,
            title: String = "",
            hint: String = "",
            inputText: String = "",
            masked: String = "",
            maxLength: Int = 0,
            inputFilter: InputFilter? = null,
            description: String = "",
            isEnabled: Boolean = true,
            focusEndListener: ((b: Boolean) -> Unit) = { },
            validator: ValidationRules,
            validationCallback: (Boolean) -> Unit = {},
            gravity: Int? = null,
            textAligment: Int? = null,
            padding: Int? = null
        ) {
            with(uiModel) {
                with(uiModel.binding) {
                    uiModel.title = title
                    // Set straight after the title; the error assignment below rebuilds it from
                    // the title again.
                    contentDescription = title
                    uiModel.hint = hint
                    // Clears any message left from an earlier setup of a reused row.
                    error = ""
                    // The validator and its watcher are installed before the text is set, so the
                    // watcher is already attached when the text arrives.
                    uiModel.setValidator(validator)
                    uiModel.setRegex("")
                    // Runs before setInputFilter, so a positive maxLength replaces the filters and
                    // the extra filter is appended after it.
                    uiModel.setMaxLength(maxLength)
                    if (masked.isNotEmpty())
                        uiModel.masked = masked
                    uiModel.description = description
                    uiModel.setHasFocusEndListener(focusEndListener)
                    uiModel.setInputFilter(inputFilter)
                    uiModel.validationCallback = validationCallback
                    // Runs after the mask, so the final enabled state of the field is isEnabled.
                    uiModel.setEnabledText(isEnabled)
                    // A blank value such as "  " leaves the current text in place.
                    if (!inputText.isBlank()) {
                        uiModel.text = inputText
                    }
                    gravity?.let { etMain.gravity = it }
                    textAligment?.let { etMain.textAlignment = it }
                    padding?.let {
                        // Converts dp to px; for example, 8 at density 2.0 gives 16 px top and
                        // bottom, while the left and right padding are kept.
                        val paddingInPx = (it * resources.displayMetrics.density).toInt()
                        etMain.setPadding(
                            etMain.paddingLeft,
                            paddingInPx,
                            etMain.paddingRight,
                            paddingInPx
                        )
                    }
                }
            }
        }

        const val DEFAULT_STATE = 0
    }
}
