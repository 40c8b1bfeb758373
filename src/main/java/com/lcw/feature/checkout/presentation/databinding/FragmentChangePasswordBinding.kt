package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextInputEditText
import com.lcw.widget.LcwTextInputLayout
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_change_password.xml, as ChangePasswordBindingFactory builds it. */
class FragmentChangePasswordBinding(
    private val rootView: LcwConstraintLayout,
    val btnSendPassword: LcwButtonPrimary,
    val edtCurrentPasswordLayout: LcwTextInputLayout,
    val edtNewPasswordAgainLayout: LcwTextInputLayout,
    val edtNewPasswordLayout: LcwTextInputLayout,
    val etCurrentPassword: LcwTextInputEditText,
    val etNewPassword: LcwTextInputEditText,
    val etNewPasswordAgain: LcwTextInputEditText,
    val etPhone: LcwPhoneEditText,
    val headerComponentView: HeaderComponentView,
    val llPhone: LcwLinearLayout,
    val slideDown: LcwSlideDownMessageView,
    val tvCurrentPassword: LcwTextView,
    val tvCurrentPasswordError: LcwTextView,
    val tvNewPassword: LcwTextView,
    val tvNewPasswordAgain: LcwTextView,
    val tvNewPasswordAgainError: LcwTextView,
    val tvNewPasswordError: LcwTextView,
    val tvValidPhoneInfo: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** btnSendPassword, under the name the screen reads it by. */
    val btnSave: LcwButtonPrimary get() = btnSendPassword

    /** headerComponentView, under the name the screen reads it by. */
    val header: HeaderComponentView get() = headerComponentView

    /** slideDown, under the name the screen reads it by. */
    val slideDownMessage: LcwSlideDownMessageView get() = slideDown

    /** edtCurrentPasswordLayout, under the name the screen reads it by. */
    val tilCurrentPassword: LcwTextInputLayout get() = edtCurrentPasswordLayout

    /** edtNewPasswordLayout, under the name the screen reads it by. */
    val tilNewPassword: LcwTextInputLayout get() = edtNewPasswordLayout

    /** edtNewPasswordAgainLayout, under the name the screen reads it by. */
    val tilNewPasswordAgain: LcwTextInputLayout get() = edtNewPasswordAgainLayout

    /** tvCurrentPassword, under the name the screen reads it by. */
    val tvCurrentPasswordTitle: LcwTextView get() = tvCurrentPassword

    /** tvNewPassword, under the name the screen reads it by. */
    val tvNewPasswordTitle: LcwTextView get() = tvNewPassword

    /** tvNewPasswordAgain, under the name the screen reads it by. */
    val tvNewPasswordAgainTitle: LcwTextView get() = tvNewPasswordAgain

    /** etNewPassword, under the name the OTP step reads the new password by. */
    val passwordInput: LcwTextInputEditText get() = etNewPassword

    /** slideDown, under the name the flow's messages are shown on. */
    val messageView: LcwSlideDownMessageView get() = slideDown

    /** The form's scroll view (nsvContent), hidden when a result panel takes the form's place. */
    val formContainer: View get() = requiredView(R.id.nsvContent)

    /** The panel shown once the password is changed. */
    val successLayout: LayoutChangePasswordResultBinding
        get() = LayoutChangePasswordResultBinding.bind(requiredView(R.id.successLayout))

    /** The panel shown when the change failed, with the failure's message. */
    val failureLayout: LayoutChangePasswordResultBinding
        get() = LayoutChangePasswordResultBinding.bind(requiredView(R.id.failureLayout))

    /** A view of this layout that the binding reads on use; a missing one is reported as the builder reports it. */
    private fun requiredView(id: Int): View = rootView.findViewById<View>(id)
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
}
