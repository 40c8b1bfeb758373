/*
 * An email field that is also its own focus-change listener. When focus leaves a required field,
 * empty text shows the `enterMail` error and text failing `Patterns.EMAIL_ADDRESS` shows
 * `enterValidEmail`. Anything else, including gaining focus or a field that is not required,
 * clears the error. Showing an error sets the message and the error background; clearing empties
 * the message and restores `rounded_rectangle`. Each focus change is then passed on to
 * `interfaceMailEditTextOnFocus`.
 */
package com.belrator.android.ui.component

import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.belrator.android.R
import com.belrator.android.base.view.edittext.BaseEditText
import com.belrator.android.base.view.textview.BaseTextViewSemiBold
import uicomponents.MailFocusListener
import strings.ResourceStringResolver

class MailEditText @JvmOverloads protected constructor() :
    RelativeLayout(null),
    View.OnFocusChangeListener {

    var interfaceMailEditTextOnFocus: MailFocusListener? = null

    private var required: Boolean = false

    fun setRequired(required: Boolean) {
        this.required = required
    }

    /**
     * Both views are looked up with nullable results, so a missing view is skipped instead of
     * crashing.
     */
    fun showValidationError(message: String) {
        val tv = findViewById<TextView>(R.id.validationTextView)

        tv?.text = message

        val editText = findViewById<EditText>(R.id.editText)

        editText?.setBackgroundResource(R.drawable.bg_edittext_error)
    }

    fun clearValidationError() {
        val validationTextView: TextView? = findViewById<TextView>(R.id.validationTextView)

        validationTextView?.text = ""

        val editText = findViewById<EditText>(R.id.editText)

        editText?.setBackgroundResource(R.drawable.rounded_rectangle)
    }

    /**
     * Validation only happens when focus is lost. Any focus gain wipes a previous error, including
     * one set through `setUpdateMailValidate`.
     */
    override fun onFocusChange(view: View?, isOnFocus: Boolean) {
        if (!isOnFocus) {
            if (required) {
                when {
                    mailText.isEmpty() -> {
                        showValidationError(ResourceStringResolver.getString(context, R.string.enterMail))
                    }
                    !Patterns.EMAIL_ADDRESS.matcher(mailText).matches() -> {
                        showValidationError(ResourceStringResolver.getString(context, R.string.enterValidEmail))
                    }
                    else -> {
                        clearValidationError()
                    }
                }
            } else {
                clearValidationError()
            }
        } else {
            clearValidationError()
        }

        // The listener is called after the error state has been updated, whichever branch ran.
        interfaceMailEditTextOnFocus?.onFocusChange(view, isOnFocus)
    }

    /**
     * Shows the given message as it is, without looking at the current text.
     */
    fun setUpdateMailValidate(message: String) {
        showValidationError(message)
    }

    var placeholder: String
        get() = findViewById<BaseEditText>(R.id.editText)?.hint?.toString() ?: ""
        set(placeholder) {
            findViewById<EditText>(R.id.editText)?.apply {
                hint = placeholder
            }
        }

    var title: String
        get() = findViewById<BaseTextViewSemiBold>(R.id.titleTextView)?.text?.toString() ?: ""
        set(title) {
            findViewById<TextView>(R.id.titleTextView)?.apply {
                text = title
            }
        }

    /**
     * `orEmpty` gives "" when the edit text or its text is missing, so the checks above never see
     * null.
     */
    var mailText: String
        get() = findViewById<BaseEditText>(R.id.editText)?.text?.toString().orEmpty()
        set(value) {
            findViewById<EditText>(R.id.editText)?.setText(value)
        }

}
