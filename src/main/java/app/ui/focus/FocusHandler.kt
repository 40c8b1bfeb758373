/*
 * Routes a view's focus changes to one of four behaviours, with owner and target cast to different
 * types in each branch. Kind 0 clears a blank search field on blur, kind 1 styles a group of OTP
 * boxes, and kind 2 passes a counter field's text to a callback on blur. Any other value handles
 * an LcwValidateEditText on blur. An owner or target of the wrong class fails with
 * ClassCastException only when focus first changes.
 */
package app.ui.focus

import android.view.View
import android.widget.TextView
import app.activation.OtpFragment
import com.lcw.feature.view.search.SearchBarComponentView
import com.lcw.uicomponent.edittext.LcwCounterEditText
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.widget.LcwTextInputLayout
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.FragmentOtpBinding
import kotlin.jvm.functions.Function1

// One focus listener shared by several views; kind selects which behaviour applies.
class FocusHandler(
    val kind: Int,
    val owner: Any,
    val target: Any
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val searchBarComponentView = target as SearchBarComponentView
                // The callback receives every change, gain and loss, before the blank check runs.
                val focusChangeFunction = owner as Function1<Boolean, Unit>
                focusChangeFunction.invoke(hasFocus)
                if (!hasFocus) {
                    val bindingContainer = searchBarComponentView.binding
                    val lcwTextInputLayout = bindingContainer.inputLayout as LcwTextInputLayout
                    val editText = lcwTextInputLayout.editText
                    val text = editText?.text
                    // Whitespace-only input is cleared once the field loses focus
                    val isBlank = text?.isBlank() == true
                    if (isBlank) {
                        val bindingContainer2 = searchBarComponentView.binding
                        val lcwTextInputLayout2 = bindingContainer2.inputLayout as LcwTextInputLayout
                        val editText2 = lcwTextInputLayout2.editText
                        // For example, "   " becomes empty; an already empty field also counts as
                        // blank and is set to "" again.
                        editText2?.setText("")
                    }
                }
            }

            1 -> {
                val otpBinding = target as FragmentOtpBinding
                val migrationFragment = owner as OtpFragment
                // Gaining focus in any box resets every box to the normal background and clears
                // the error text, then stops.
                if (hasFocus) {
                    val etViews = migrationFragment.editTexts
                    for (edit in etViews) {
                        edit.setBackgroundResource(R.drawable.bg_edittext)
                    }
                    val tvWarning: TextView = otpBinding.tvError
                    tvWarning.text = ""
                    return
                }

                val etViews = migrationFragment.editTexts
                // If another box in the group still reports focus, the error marking is skipped.
                val focusedEditText = etViews.find { it.hasFocus() }
                if (focusedEditText != null) {
                    return
                }

                val etViews2 = migrationFragment.editTexts
                for (edit in etViews2) {
                    val text = edit.text
                    val isNullOrEmpty = text.isNullOrEmpty()
                    // Only empty boxes get the error background; filled boxes keep whatever
                    // background they had.
                    if (isNullOrEmpty) {
                        edit.setBackgroundResource(R.drawable.bg_edittext_error)
                    }
                }
            }

            2 -> {
                val otpView = target as LcwCounterEditText
                val buildSpannedTextFunction = owner as Function1<Any?, Unit>
                val lostFocus = !hasFocus
                if (lostFocus) {
                    val text = otpView.text
                    // Called only on loss of focus, with the text as currently shown.
                    buildSpannedTextFunction.invoke(text)
                }
            }

            else -> {
                val validatedInput = target as LcwValidateEditText
                val callback = owner as Function1<Any?, Unit>
                val lostFocus = !hasFocus
                if (lostFocus) {
                    val text = validatedInput.text
                    callback.invoke(text)
                    val shouldValidate = validatedInput.validateOnFocusLost
                    if (shouldValidate) {
                        // Text is read again after the callback, so validation sees any change the
                        // callback made.
                        val text = validatedInput.text
                        validatedInput.validateText(text)
                    }
                }
            }
        }
    }
}
