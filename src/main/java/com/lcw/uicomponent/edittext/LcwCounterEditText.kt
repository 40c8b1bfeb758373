/*
 * Builds a text input with a title, an error line and a character counter, all inflated from one
 * layout and reached through binding. The constructor inflates the layout, requires four child
 * views and applies the XML attributes for lines, length and input type. configure then sets the
 * texts, the length limit and the validator, and installs the text watcher. Each text change runs
 * validate, which writes the error text and swaps the input's background, and the watcher rewrites
 * the counter from the format in stringMap. isValid only reads the error text, so it reflects the
 * last validation rather than the current text.
 */
package com.lcw.uicomponent.edittext

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import inputfilter.addLengthFilter
import viewstyle.applyEditTextAttributes
import app.validation3.ValidationError
import app.validation3.ValidationRules
import validation.ValidationSuccess
import app.view.binding.StoreComponentBinding
import views.ViewLookup

class LcwCounterEditText(
    context: Context,
    attrs: AttributeSet?,
) : LcwConstraintLayout(context, attrs, 0) {

    companion object {
        /**
         * Zero means no limit, because the maxLength setter installs a filter only for values
         * above zero.
         */
        const val DEFAULT_VALUE = 0
    }

    val binding: StoreComponentBinding

    private var validator: ValidationRules? = null
    private var textWatcher: TextWatcher? = null
    /**
     * A positive value replaces the input's whole filters array with one length filter, so any
     * filter added before is dropped, including the one from the XML attribute. Zero or below
     * leaves the filters as they are. The property starts at 0 and the constructor never sets it,
     * so 0 stays the value until configure assigns one.
     */
    var maxLength: Int = DEFAULT_VALUE
        set(value) {
            field = value
            if (value > 0) {
                (binding.headerView as LcwEditText).filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(value))
            }
        }
    /**
     * Holds the counter format under R.string.slashBetweenTwoWord_android; while it is null, or
     * lacks that key, the counter text is never written.
     */
    private var stringMap: Map<Int, String>? = null

    /** The counter's texts under the name the merged text watcher (MultiTargetTextWatcher kind 16) reads them by. */
    val labels: Map<Int, String>? get() = stringMap
    /**
     * Stored next to the focus listener it installs on the input; only configure sets it.
     */
    private var hasFocusEndListener: ((hasFocus: Boolean) -> Unit)? = null

    /**
     * Setting it also changes the input's background. The check after the text is written goes
     * through the getter, so it sees the new value: "Required" gives bg_edittext_error and ""
     * gives bg_edittext.
     */
    private var error: String
        get() = (binding.firstView as LcwTextView).text.toString()
        set(value) {
            (binding.firstView as LcwTextView).apply {
                text = value
                // Keeps its space in the layout while empty
                visibility = if (value.isEmpty()) View.INVISIBLE else View.VISIBLE
                contentDescription = value
            }

            (binding.headerView as LcwEditText).background =
                if (error.isNotEmpty()) context.getDrawable(
                    R.drawable.bg_edittext_error,
                ) else context.getDrawable(
                    R.drawable.bg_edittext,
                )
        }

    private var hint: String
        get() = (binding.headerView as LcwEditText).hint.toString()
        set(value) {
            (binding.headerView as LcwEditText).hint = value
        }

    private var title: String
        get() = (binding.footerView as LcwTextView).text.toString()
        set(value) {
            (binding.footerView as LcwTextView).apply {
                text = value
                isVisible = value.isNotEmpty()
            }
        }

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_lcw_counter_edit_text, this, false)
        // The root is inflated without being attached, then added here as a child of this layout.
        addView(view)

        // Builds the exception thrown when the inflated layout lacks a required child, naming that
        // view by its resource name.
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id),
        )

        val etMain = ViewLookup.findChildViewById(R.id.etMain, view) as LcwEditText?
            ?: throw missingView(R.id.etMain)
        val tvCounter = ViewLookup.findChildViewById(R.id.tvCounter, view) as LcwTextView?
            ?: throw missingView(R.id.tvCounter)
        val tvError = ViewLookup.findChildViewById(R.id.tvError, view) as LcwTextView?
            ?: throw missingView(R.id.tvError)
        val tvTitle = ViewLookup.findChildViewById(R.id.tvTitle, view) as LcwTextView?
            ?: throw missingView(R.id.tvTitle)

        binding = StoreComponentBinding(view as LcwConstraintLayout, etMain, tvError, tvTitle, tvCounter, 12)
        applyEditTextAttributes(etMain, attrs)

        // Attribute indices: 0 = max lines, 1 = max length, 2 = input type, 3 = title
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LcwCounterEditText, 0, 0)
        // This runs only in the layout preview, where it shows the title from index 3 and a sample
        // error so both are visible while designing.
        if (isInEditMode) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = typedArray.getString(3)
            tvError.visibility = View.VISIBLE
            tvError.text = "Error message"
        }
        // A value of 0, which is also the result when the attribute is missing, adds no filter.
        val maxLengthAttr = typedArray.getInt(1, 0)
        if (maxLengthAttr > 0) {
            etMain.addLengthFilter(InputFilter.LengthFilter(maxLengthAttr))
        }
        val maxLinesAttr = typedArray.getInt(0, 0)
        if (maxLinesAttr > 0) {
            etMain.maxLines = maxLinesAttr
        }
        // Falls back to 1 when the attribute is absent; the array is recycled only after this last
        // read.
        etMain.inputType = typedArray.getInt(2, 1)
        typedArray.recycle()
    }

    /**
     * Gives public access to the private error property, so setting it also updates the error's
     * visibility and the input's background.
     */
    var errorValue: String
        get() = error
        set(value) {
            error = value
        }

    /**
     * Setting it goes through setText, so an installed watcher runs, revalidates the new text and
     * refreshes the counter.
     */
    var text: String
        get() = (binding.headerView as LcwEditText).text.toString()
        set(value) {
            (binding.headerView as LcwEditText).setText(value)
        }

    fun configure(
        title: String,
        hint: String,
        maxLength: Int,
        validator: ValidationRules?,
        stringMap: Map<Int, String>?,
        multiline: Boolean = false,
    ) {
        with(binding) {
            this@LcwCounterEditText.title = title
            this@LcwCounterEditText.hint = hint
            // Clears any earlier error, which also restores the default background.
            error = ""
            this@LcwCounterEditText.maxLength = maxLength
            // Replaces the watcher from an earlier configure, so repeated calls do not stack
            // watchers.
            setValidator(validator)
            // With an empty pattern, nothing reaches the validator.
            setRegex("")
            // Installs an empty focus listener on the input, replacing whatever listener it had
            // before.
            setHasFocusEndListener { }
            this@LcwCounterEditText.stringMap = stringMap

            // Lets the input wrap and grow from 1 to 4 lines, with its text anchored to the top
            // start corner.
            if (multiline) {
                (headerView as LcwEditText).run {
                    isSingleLine = false
                    gravity = Gravity.TOP or Gravity.START
                    setHorizontallyScrolling(false)
                    maxLines = 4
                    minLines = 1
                }
            }

            // Initial counter, for example maxLength 50 puts the current length in {0} and 50 in {1}.
            // It is posted so it runs on the UI thread after configure returns.
            stringMap?.get(R.string.slashBetweenTwoWord_android)?.let { slashBetweenTwoWord ->
                // Counter reads the input's length when the posted runnable executes
                (secondView as LcwTextView).post {
                    (secondView as LcwTextView).text = slashBetweenTwoWord
                        .replace("{0}", this@LcwCounterEditText.text.length.toString())
                        .replace("{1}", maxLength.toString())
                }
            }
        }
    }

    /**
     * The form the contact form calls: description is the hint, counter the maximum length and
     * error the counter's texts (its slashBetweenTwoWord_android format).
     */
    fun configure(
        title: String,
        description: String,
        counter: Int,
        validate: ValidationRules?,
        error: Map<Int, String>?,
    ) = configure(title, description, counter, validate, error, multiline = false)

    /**
     * Forwards the pattern only when it is non-empty and a validator is set.
     */
    private fun setValidationRegex(regex: String) {
        if (regex.isNotEmpty()) {
            validator?.checkRegex(regex)
        }
    }

    /**
     * doAfterTextChanged returns the watcher it adds, and keeping that watcher is what lets the
     * next call remove it. On each change, text and maxLength are read from this component at that
     * moment. For example, with a format of "{0}/{1}" and maxLength 50, typing the third character
     * shows 3/50.
     */
    private fun setValidator(validator: ValidationRules?) {
        this.validator = validator
        textWatcher?.let { (binding.headerView as LcwEditText).removeTextChangedListener(it) }
        textWatcher = (binding.headerView as LcwEditText).doAfterTextChanged {
            validate(text)
            stringMap?.get(R.string.slashBetweenTwoWord_android)?.let { slashBetweenTwoWord ->
                (binding.secondView as LcwTextView).text =
                    slashBetweenTwoWord.replace("{0}", text.length.toString())
                        .replace("{1}", maxLength.toString())
            }
        }
    }

    /**
     * Reads the displayed error instead of running the validator, so it is true before any
     * validation has run.
     */
    val isValid: Boolean
        get() = error.isEmpty()

    /** The watcher's report of new text: the text is checked again. */
    fun onTextUpdated(value: String) = validate(value)

    /**
     * With no validator, or a result that is neither a success nor an error, the error is cleared
     * and the field counts as valid.
     */
    fun validate(value: String) {
        val validationSuccess = validator?.validate(value)
        error = when (validationSuccess) {
            is ValidationSuccess -> {
                ""
            }

            is ValidationError -> {
                validationSuccess.validateMessage
            }

            else -> {
                ""
            }
        }
    }

    private fun setRegex(regex: String) {
        setValidationRegex(regex)
    }

    /**
     * Clearing the text first lets the watcher validate the empty string. The error is cleared
     * afterwards, so a rule that rejects empty input leaves no message showing.
     */
    fun reset() {
        text = ""
        error = ""
    }

    /**
     * The listener is stored and installed together; each focus change on the input then invokes
     * it with the new focus state.
     */
    private fun setHasFocusEndListener(hasFocusEndListener: (hasFocus: Boolean) -> Unit) {
        this.hasFocusEndListener = hasFocusEndListener
        setOnFocusEndListener(hasFocusEndListener)
    }

    private fun setOnFocusEndListener(onFocusEndListener: (hasFocus: Boolean) -> Unit) {
        (binding.headerView as LcwEditText).let { excEt ->
            excEt.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                onFocusEndListener.invoke(hasFocus)
            }
        }
    }
}
