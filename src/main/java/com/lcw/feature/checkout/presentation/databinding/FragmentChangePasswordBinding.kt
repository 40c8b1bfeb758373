package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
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
}
