/*
 * Builds a phone-number field from an area-code box, a masked number input, a title, a description
 * and an error line, all inflated into this layout and reached through a ComponentViewBinding. A
 * mask pattern, where '#' marks a digit slot, is turned into the MaskedEditText's mask. The
 * configure, setup and setUiState entry points set the rules, area code, pattern and number, in an
 * order that puts the mask in place before the number is written. Gaining focus reapplies the mask
 * and moves the cursor to the last digit. Losing focus validates, tells the listeners the number
 * and its validity, and restyles the field; the single text watcher is detached whenever the mask
 * is swapped.
 */
package com.lcw.uicomponent.edittext

import android.view.KeyEvent
import android.widget.TextView
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.addressselect.AddressEntitySelectionSheet
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel
import areacodes.replaceDoubleZeroWithPlus
import app.view.binding.ComponentViewBinding
import ui.util.setDebouncedClickListener
import com.github.reinaldoarrosi.maskededittext.MaskedEditText
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwProgressBar
import com.lcw.widget.LcwSpinner
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.checkout.orderlist.OnEditorActionHandler
import app.phone.PhoneCursorRunnable
import app.phone.PhoneDeleteKeyListener
import app.phone.PhoneEditTextAction
import app.phone.PhoneTextWatcher
import app.validation.ValidationModel
import app.validation3.ValidationError
import validators.PhoneValidator
import views.findViewByIdRecursive
import viewstyle.applyEditTextAttributes

class LcwPhoneEditText(
    context: Context,
    attrs: AttributeSet
) : LcwLinearLayout(context, attrs) {

    /**
     * Views the init block found: the getters below cast its slots, description reads primaryText
     * and error reads secondaryText.
     */
    private val binding: ComponentViewBinding

    // The binding's slots as this layout fills them: the area code, the masked number, the title.
    private val areaCodeInput get() = binding.thirdView as LcwEditText
    internal val phoneInput get() = binding.fourthView as MaskedEditText
    private val titleView get() = binding.fifthView as LcwTextView

    /**
     * Fills the mask's empty digit slots, so an unfinished number shows spaces rather than
     * underscores or other marks.
     */
    private val placeholderChar = ' '
    /**
     * Marks a digit slot in the pattern callers pass; applyMask swaps it for the mask's own digit
     * symbol '9'.
     */
    private val patternEscapeChar = '#'
    private var areaCodeClickListener: (() -> Unit)? = null
    /**
     * Exposed as a plain JVM field, so code outside this class reads and calls it directly rather
     * than through an accessor.
     */
    @JvmField
    internal var editorActionListener: ((Int) -> Unit)? = null
    /**
     * Kept because gaining focus blanks the input's hint; losing focus puts this value back.
     */
    private var hint: String = ""
    internal var phoneNumberChangedListener: ((String, Boolean) -> Unit)? = null
    private var focusChangeListener: ((String, Boolean) -> Unit)? = null
    private var areaCode: String = ""
    /**
     * Setting the pattern remasks the input at once; the watcher is removed first so the text
     * rewrite done by setMask never reaches it.
     */
    private var pattern: String = ""
        set(value) {
            phoneInput.removeTextChangedListener(afterTextChangedWatcher)
            field = value
            applyMask()
            phoneInput.addTextChangedListener(afterTextChangedWatcher)
        }
    private var countries: List<FenriLixUiModel> = emptyList()
    private var isHighlighted: Boolean = false
    internal val validator = PhoneValidator(this, 16)

    internal var validations = ValidationModel()

    /**
     * Lazy, so one watcher instance is built on first use; removeTextChangedListener only detaches
     * the instance that was added, so every remove/add pair must reach this same object.
     */
    private val afterTextChangedWatcherHolder = lazy(PhoneEditTextAction(this, 0))

    private val afterTextChangedWatcher: PhoneTextWatcher
        get() = afterTextChangedWatcherHolder.value as PhoneTextWatcher

    init {
        // Inflated without attaching and then added, so the inflated root can be passed to the
        // view lookups and the binding.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_lcw_phone_edit_text, this, false)
        addView(view)

        // Each required view that is absent fails construction at once with an exception naming
        // its resource id.
        val clAreaCode = findViewByIdRecursive(R.id.clAreaCode, view) as LcwConstraintLayout? ?: throw missingView(view, R.id.clAreaCode)
        val clText = findViewByIdRecursive(R.id.clText, view) as LcwConstraintLayout? ?: throw missingView(view, R.id.clText)
        val countryPhoneCodeProgressBar = findViewByIdRecursive(R.id.countryPhoneCodeProgressBar, view) as LcwProgressBar? ?: throw missingView(view, R.id.countryPhoneCodeProgressBar)
        val etAreaCode = findViewByIdRecursive(R.id.etAreaCode, view) as LcwEditText? ?: throw missingView(view, R.id.etAreaCode)
        val etPhone = findViewByIdRecursive(R.id.etPhone, view) as MaskedEditText? ?: throw missingView(view, R.id.etPhone)
        // The only lookup without a fallback throw, so a layout lacking this image still inflates.
        val ivAreaCodeSelection = findViewByIdRecursive(R.id.ivAreaCodeSelection, view) as LcwImageView?
        val sAreaCode = findViewByIdRecursive(R.id.sAreaCode, view) as LcwSpinner? ?: throw missingView(view, R.id.sAreaCode)
        val tvDescription = findViewByIdRecursive(R.id.tvDescription, view) as LcwTextView? ?: throw missingView(view, R.id.tvDescription)
        val tvError = findViewByIdRecursive(R.id.tvError, view) as LcwTextView? ?: throw missingView(view, R.id.tvError)
        val tvTitle = findViewByIdRecursive(R.id.tvTitle, view) as LcwTextView? ?: throw missingView(view, R.id.tvTitle)
        binding = ComponentViewBinding(view as ConstraintLayout, etAreaCode, etPhone, tvDescription, tvError, tvTitle, 9)

        // The XML attributes given to this component are applied to the number input.
        applyEditTextAttributes(etPhone, attrs)

        var typedArray = context.obtainStyledAttributes(attrs, R.styleable.LcwPhoneEditText, 0, 0)
        // Only in the layout editor's preview is the title filled from the styleable's first
        // attribute; at runtime title is set through the configure and setup calls.
        if (isInEditMode) {
            titleView.also {
                it.visibility = View.VISIBLE
                it.text = typedArray.getString(0)
            }
        }
        // TypedArrays are pooled, so it is recycled as soon as the preview title has been read.
        typedArray.recycle()

        phoneInput.inputType = InputType.TYPE_CLASS_PHONE
        // Area-code taps only forward to the listener set by setOnAreaCodeClickListener; clear()
        // drops that listener, so taps do nothing until it is set again.
        areaCodeInput.setDebouncedClickListener(600L) {
            areaCodeClickListener?.invoke()
        }
        // A tap on the number puts the cursor after the last typed digit rather than at the tapped
        // spot inside the mask.
        phoneInput.setDebouncedClickListener(600L) {
            moveCursorToLastDigit()
        }
        phoneInput.setOnKeyListener(PhoneDeleteKeyListener(this))
        phoneInput.setOnEditorActionListener(OnEditorActionHandler(this, 4))
        phoneInput.addTextChangedListener(afterTextChangedWatcher)
        // Focus changes run handleFocusChange in the companion, which holds the mask, validation
        // and listener logic.
        phoneInput.setOnFocusChangeListener { _, hasFocus -> handleFocusChange(this, hasFocus) }

    }

    /**
     * Returned rather than thrown, so the lookups in init can use it after an elvis operator.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        val name = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $name")
    }

    private var description: String
        get() = binding.primaryText.text.toString()
        set(value) {
            binding.primaryText.also {
                it.text = value
                // An empty string hides the line entirely, so no blank row takes space.
                it.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
                it.contentDescription = value
            }
        }

    private var error: String
        get() = binding.secondaryText.text.toString()
        set(value) {
            binding.secondaryText.also {
                it.text = value
                it.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
                it.contentDescription = value
            }
            // Called after the text changes, so the error drawable appears or goes away with the
            // message.
            updateBackground()
        }

    private var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.also {
                it.text = value
                it.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

    fun applyMask() {
        // Example: pattern "9## ###" becomes "\9## ###" here and "\999 999" below, so the leading
        // 9 stays literal and only the former '#' become digit slots.
        val allAllowedDigitsEscaped = if (pattern.contains('9')) {
            // literal 9s are escaped so the mask does not treat them as digit slots
            pattern.replace("9", "\\9")
        } else {
            pattern
        }
        // The escaping must come first; if '#' were replaced first, the new 9s would be escaped
        // too and every slot would become literal.
        val finalPattern = allAllowedDigitsEscaped.replace(patternEscapeChar, '9')
        phoneInput.setMask(finalPattern)
        phoneInput.setPlaceholder(placeholderChar)
    }

    fun clearError() {
        error = ""
    }

    /** clearError, under the name the edit-user-info screen calls it by. */
    fun resetError() = clearError()

    /**
     * Empties the field: its digits, its error and its area-code tap (the edit-user-info screen clears it on each
     * state and sets it up again, tap included, when the state has a phone rule).
     */
    fun clear() {
        phoneInput.setText("")
        clearError()
        areaCodeClickListener = null
    }

    /**
     * Reflects only the last error set; setUiState and clearError empty it, so a freshly
     * configured required field counts as valid until validate runs.
     */
    fun isValid(): Boolean = error.isEmpty()

    fun moveCursorToLastDigit() {
        val textLength = phoneInput.text.length
        // Scans back from the end past placeholders and literals; for "(532) 1  " it stops at
        // index 6, the '1'.
        var lastDigitIndex = textLength - 1

        while (lastDigitIndex >= 0) {
            val char = phoneInput.text[lastDigitIndex]

            if (char.isDigit()) {
                break
            }

            lastDigitIndex--
        }

        // An input with no digit leaves the cursor alone; otherwise the move is posted so it runs
        // after the current tap or focus handling has finished.
        if (lastDigitIndex != -1) {
            phoneInput.post(PhoneCursorRunnable(this, lastDigitIndex, 0))
        }
    }

    fun updateBackground() {
            // Precedence is error first, then focus, then content: an empty, unfocused field is
            // the only case that gets the plain background.
            val drawable = when {
            error.isNotEmpty() -> R.drawable.bg_edittext_error
            phoneInput.hasFocus() -> R.drawable.bg_edittext_active
            else -> {
                if (phoneInput.text.isEmpty()) R.drawable.bg_edittext else R.drawable.bg_edittext_active
            }
        }
        // Both boxes share one drawable, so the area code and the number always look like a single
        // field.
        areaCodeInput.setBackgroundResource(drawable)
        phoneInput.setBackgroundResource(drawable)
    }

    fun getAreaCode(): String {
        // A leading '+' becomes "00" and every non-digit, including any formatting characters, is
        // dropped: "+90" gives "0090".
        return areaCodeInput.text.toString().replace("+", "00").filter { it.isDigit() }
    }

    /** The area code as the field shows it (e.g. "+90"), as the edit-user-info form sends it. */
    fun getPrefix(): String = areaCodeInput.text.toString()

    fun getErrorValue(): String {
        return error
    }

    fun setErrorValue(message: String) {
        this.error = message
    }

    fun getPhoneNumber(): String {
        // Counts every digit in the input's text, including any literal digits the mask puts
        // there, but never placeholders or separators.
        return phoneInput.text.filter { it.isDigit() }.toString()
    }

    fun setPhoneNumber(value: String) {
        // Leading digits of value that match the pattern's literal digits in order are stripped;
        // with pattern "05## ###" (digits "05"), "05321234" becomes "321234", while "5321234"
        // fails on '0' and stays whole.
        val patternDigitsOnly = pattern.filter { it.isDigit() }

        var phoneNumberWithoutMask = value

        for (phoneDigit in patternDigitsOnly) {
            // phoneNumber digits and mask digits match, remove them from the phone number
            if (phoneNumberWithoutMask.isNotEmpty() && phoneDigit == phoneNumberWithoutMask.first()) {
                phoneNumberWithoutMask = phoneNumberWithoutMask.drop(1)
            } else {
                // mismatch, stop
                break
            }
        }
        phoneInput.setText(phoneNumberWithoutMask)
    }

    /** The digits, as the contact form reads and clears them. */
    var phoneNumber: String
        /**
         * JVM names differ from getPhoneNumber/setPhoneNumber, whose signatures the default
         * accessors would otherwise clash with.
         */
        @JvmName("phoneNumberDigits") get() = getPhoneNumber()
        @JvmName("setPhoneNumberDigits") set(value) = setPhoneNumber(value)

    /**
     * The form the contact form calls: an optional number may stay empty, error is the message for
     * a missing one.
     */
    fun configure(
        title: String,
        description: String,
        error: String,
        optional: Boolean,
        validation: ValidationModel,
        phoneNumber: String,
    ) {
        // Only the required flag and its message are overridden; the other rules come from
        // validation as given. Pattern and area code stay as they were.
        validations = validation.copy(isRequired = !optional, requiredError = error)
        this.title = title
        this.description = description
        setPhoneNumber(phoneNumber)
        updateTextColor()
    }

    val phoneNumberWithMask: String
        get() = phoneInput.text.toString()

    fun updateTextColor() {
        // Black while focused or holding any digit, gray only when unfocused and empty.
        val color = if (phoneInput.hasFocus() || getPhoneNumber().isNotEmpty()) {
            R.color.lcwNewBlack
        } else {
            R.color.lcwNewGray
        }
        areaCodeInput.setTextColor(context.getColor(color))
        phoneInput.setTextColor(context.getColor(color))
    }

    fun validate() {
        // The validator checks only the digits; any result that is not a ValidationError counts as
        // passing and clears the message.
        val errorMessage = when (val er = validator.validate(getPhoneNumber())) {
            is ValidationError -> er.validateMessage
            else -> ""
        }
        error = errorMessage
        // A valid number releases focus; if the number input held it, its focus listener then runs
        // the losing-focus path of handleFocusChange.
        if (error.isEmpty()) {
            clearFocus()
        }
    }

    fun setAreaCode(value: String) {
        // The stored code passes through replaceDoubleZeroWithPlus before it is shown through the
        // lrmFormat_android string resource.
        areaCode = value.replaceDoubleZeroWithPlus()
        areaCodeInput.setText(context.getString(R.string.lrmFormat_android, areaCode))
    }

    fun setFocusChangeListener(listener: (String, Boolean) -> Unit) {
        focusChangeListener = listener
    }

    fun setHint(hint: String) {
        // Kept in the field as well, because handleFocusChange blanks the input's hint on focus
        // and restores it from here.
        this@LcwPhoneEditText.hint = hint
        phoneInput.hint = hint
    }

    fun setOnAreaCodeClickListener(listener: () -> Unit) {
        areaCodeClickListener = listener
    }

    fun setOnEditorActionListener(listener: (Int) -> Unit) {
        editorActionListener = listener
    }

    /** The TextView form of the listener (the address form's rows): the phone input and the action id. */
    fun setOnEditorActionListener(listener: (TextView, Int, KeyEvent?) -> Boolean) {
        // Adapts the three-argument form by passing the phone input and a null key event; the
        // Boolean the listener returns is discarded.
        editorActionListener = { actionId -> listener(phoneInput, actionId, null) }
    }

    /**
     * The address form's form of configure: the rule's area code, title, description, mask
     * pattern and validation; a null number keeps the one typed, contentDescription is read out.
     */
    fun configure(
        areaCode: String,
        title: String,
        description: String,
        pattern: String,
        geoBlocking: Boolean,
        validation: ValidationModel,
        phoneNumber: String?,
        contentDescription: String,
    ) = Companion.setUiState(
        this, areaCode = areaCode, title = title, description = description, pattern = pattern,
        validations = validation, phoneNumber = phoneNumber ?: getPhoneNumber(), contentDescription = contentDescription
    )

    /**
     * The change-password form of configure: the area code, title, mask pattern and validation;
     * the number typed so far stays.
     */
    fun configure(
        areaCode: String,
        title: String,
        pattern: String,
        isGeoBlockingEnabled: Boolean,
        validationModel: ValidationModel,
    ) = configure(areaCode, title, "", pattern, isGeoBlockingEnabled, validationModel, null, title)

    /**
     * The edit-user-info form of configure: no description, the title read out; the area code can
     * be picked under geo-blocking.
     */
    fun setup(
        areaCode: String,
        title: String,
        phonePattern: String,
        isAreaCodeEnabled: Boolean,
        validation: ValidationModel,
        phoneNumber: String,
    ) = configure(areaCode, title, "", phonePattern, isAreaCodeEnabled, validation, phoneNumber, title)

    fun setOnPhoneNumberChangedListener(listener: (String, Boolean) -> Unit) {
        phoneNumberChangedListener = listener
    }

    fun setValidations(validations: ValidationModel) {
        this@LcwPhoneEditText.validations = validations
    }

    /** The number typed, under the name the order tracking screen reads it by. */
    val text: String get() = getPhoneNumber()

    /** The field's label (its title). */
    fun setLabelText(text: String) {
        title = text
    }

    /** The message shown when the number is left empty. */
    fun setEmptyError(message: String) {
        validations = validations.copy(requiredError = message)
    }

    /** The mask pattern ('#' marks a digit slot); its JVM name leaves setPattern to the property's setter. */
    @JvmName("applyPattern")
    fun setPattern(pattern: String) {
        this.pattern = pattern
    }

    /**
     * The countries the area code is picked from (FenriLixUiModel); a picked country brings its own
     * pattern, which takes over from the single one of setPattern.
     */
    fun setAdapter(countries: List<*>) {
        // Entries of any other type are silently dropped, so a list with none gives no country
        // patterns.
        this.countries = countries.filterIsInstance<FenriLixUiModel>()
    }

    /**
     * Opens the country sheet over [locations] (a country's id and its area code); the one picked
     * sets the area code and, when setAdapter gave that country, its pattern.
     */
    fun showCountryList(locations: List<LocationEntityUiModel>) {
        val sheet = AddressEntitySelectionSheet.newLocationSelectionFragment(locations)
        // The picked location's name becomes the area code; its pattern is applied only when its
        // addressEntityId matches a countryId from setAdapter, otherwise the current mask stays.
        sheet.listener = { location ->
            setAreaCode(location.name)
            countries.firstOrNull { it.countryId == location.addressEntityId }?.let { pattern = it.patternFormat }
            sheet.dismiss()
        }
        // FragmentManager.findFragment throws IllegalStateException if this view is not inside a
        // fragment's hierarchy.
        sheet.show(FragmentManager.findFragment<Fragment>(this).childFragmentManager, "PhoneCodeSelector")
    }

    /** The loan bank row's form (LoanBankAdapter): the area code, the number's pattern and its rules. */
    fun setup(areaCode: String, errorLabel: String, rules: ValidationModel) =
        setUiState(this, areaCode, pattern = errorLabel, validations = rules)

    companion object {
        // Both branches end by restyling background and text colour, so the look always follows
        // the new focus state.
        fun handleFocusChange(text: LcwPhoneEditText, hasFocus: Boolean) {
            if (hasFocus) {
                text.phoneInput.also {
                    it.hint = ""
                    // The watcher is removed while the hint is blanked and the mask reapplied, so
                    // those rewrites do not reach it; it is added back before the cursor moves.
                    it.removeTextChangedListener(text.afterTextChangedWatcher)
                }
                text.applyMask()
                text.phoneInput.addTextChangedListener(text.afterTextChangedWatcher)
                text.moveCursorToLastDigit()
            } else {
                // Losing focus runs validation before anything else, so the validity reported to
                // the listeners below is current.
                text.validate()
                text.phoneInput.also { editText ->
                    if (editText.text.isEmpty()) {
                        // An empty field drops its mask entirely, so the restored hint shows
                        // instead of a row of mask characters; the watcher is detached for this
                        // rewrite.
                        editText.removeTextChangedListener(text.afterTextChangedWatcher)
                        editText.setMask("")
                        text.setPhoneNumber("")
                        editText.setPlaceholder(' ')
                        editText.addTextChangedListener(text.afterTextChangedWatcher)
                    }
                }

                text.phoneInput.hint = text.hint
                // Both listeners get the same digits and validity, taken after validation, and
                // only when focus is lost.
                text.focusChangeListener?.invoke(text.getPhoneNumber(), text.isValid())
                text.phoneNumberChangedListener?.invoke(text.getPhoneNumber(), text.isValid())
                text.error = when (val er = text.validator.validate(text.getPhoneNumber())) {
                    is ValidationError -> er.validateMessage
                    else -> ""
                }
            }

            text.updateBackground()
            text.updateTextColor()
        }

        fun setUiState(
            text: LcwPhoneEditText,
            areaCode: String,
            title: String = "",
            description: String = "",
            pattern: String,
            isHighlighted: Boolean = false,
            validations: ValidationModel,
            phoneNumber: String = "",
            contentDescription: String = ""
        ) {
            // Order matters: the pattern is set before the number, because setPhoneNumber strips
            // digits using the current pattern and the mask must exist when text is written.
            text.validations = validations
            text.contentDescription = contentDescription
            text.setAreaCode(areaCode)
            text.pattern = pattern
            text.setPhoneNumber(phoneNumber)
            text.title = title
            text.description = description
            text.isHighlighted = isHighlighted
            text.updateTextColor()
            // Any error left from an earlier setup is cleared last, after the number has been
            // written, so a newly configured field shows no message.
            text.clearError()
        }
    }
}
