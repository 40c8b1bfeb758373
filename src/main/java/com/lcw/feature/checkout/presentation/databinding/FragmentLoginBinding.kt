package com.lcw.feature.checkout.presentation.databinding

import androidx.viewbinding.ViewBinding
import app.binding.ComponentBinding
import com.lcw.uicomponent.edittext.LcwEmailEditText
import com.lcw.uicomponent.edittext.LcwPasswordEditText
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRadioButton
import com.lcw.widget.LcwRadioGroup
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_login.xml, as LoginBindingFunction builds it. */
class FragmentLoginBinding(
    private val rootView: LcwLinearLayout,
    @JvmField val btnContinueAsGuest: LcwButtonSecondary,
    @JvmField val btnFacebookLogin: LcwLinearLayout,
    @JvmField val btnLogin: LcwButtonPrimary,
    @JvmField val etEmail: LcwEmailEditText,
    @JvmField val etPassword: LcwPasswordEditText,
    @JvmField val etPhone: LcwPhoneEditText,
    @JvmField val layoutPelsaBex: ComponentBinding,
    @JvmField val loginRadioGroup: LcwRadioGroup,
    @JvmField val loginWithEmailRadioButton: LcwRadioButton,
    @JvmField val loginWithPhoneRadioButton: LcwRadioButton,
    @JvmField val tvDontHaveAccount: LcwTextView,
    @JvmField val tvFacebookLogin: LcwTextView,
    @JvmField val tvForgotPassword: LcwTextView,
    @JvmField val tvOr: LcwTextView,
    @JvmField val tvRegister: LcwTextView,
    @JvmField val tvTitle: LcwTextView,
) : ViewBinding {
    /** The e-mail choice under the name the login submit (submitContactForm) reads it by. */
    @JvmField val checkBox: LcwRadioButton = loginWithEmailRadioButton

    /** The fields and choices under the names the login tab's radio listener reads them by. */
    val emailInput: LcwEmailEditText get() = etEmail
    val emailLayout: LcwEmailEditText get() = etEmail
    val phoneInput: LcwPhoneEditText get() = etPhone
    val emailRadio: LcwRadioButton get() = loginWithEmailRadioButton
    val phoneRadio: LcwRadioButton get() = loginWithPhoneRadioButton

    /** The views under the names the login state's rendering (app.contactform.ContactFormStateCollector) reads them by. */
    @JvmField val titleText: LcwTextView = tvTitle
    @JvmField val orText: LcwTextView = tvOr
    @JvmField val registerText: LcwTextView = tvRegister
    @JvmField val pelsaBexButton: LcwButtonSecondary = btnContinueAsGuest
    @JvmField val emailRadioButton: LcwRadioButton = loginWithEmailRadioButton
    @JvmField val phoneRadioButton: LcwRadioButton = loginWithPhoneRadioButton
    @JvmField val emailEditText: LcwEmailEditText = etEmail
    @JvmField val phoneEditText: LcwPhoneEditText = etPhone
    @JvmField val passwordEditText: LcwPasswordEditText = etPassword
    @JvmField val forgotPasswordText: LcwTextView = tvForgotPassword
    @JvmField val facebookLoginButton: LcwLinearLayout = btnFacebookLogin
    @JvmField val pelsaBexInfo: ComponentBinding = layoutPelsaBex
    @JvmField val loginButton: LcwButtonPrimary = btnLogin
    @JvmField val noAccountText: LcwTextView = tvDontHaveAccount
    val facebookLoginText: LcwTextView get() = tvFacebookLogin

    override fun getRoot(): LcwLinearLayout = rootView
}
