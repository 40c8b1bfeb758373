/*
 * Two suspend extensions run a form submission: each validates the email, phone and password
 * fields, waits for a captcha token on another coroutine context, then packs field values,
 * validity flags and error texts into one click action for the view model.
 */
package app.register

import app.contactform.LoginFragment
import app.auth3.LoginViewState
import app.auth3.OnLoginClick
import app.auth3.OnRegisterClick
import app.captcha2.verifyCaptcha
import kotlinx.coroutines.withContext

suspend fun RegisterFragment.submitRegisterForm() {
    this.binding.etEmail.clearFocusIfValid()
    this.binding.etPhone.validate()
    val password = this.binding.etPassword
    val text = password.text
    // Validation with the current text sets the password error; focus is cleared only when that
    // error is null or empty, so an invalid field stays focused.
    password.validate(text)
    val passwordError = password.error
    if (passwordError == null || passwordError.length == 0) {
        password.clearFocus()
    }
    // Marks the contract box in error whenever it is unchecked at submit time, whether or not the
    // user touched it.
    this.binding.cbContract.error = !this.binding.cbContract.isChecked
    val viewModel = this.viewModel
    val text2 = this.binding.etEmail.text
    val areaCode = this.binding.etPhone.getAreaCode()
    val phoneNumber = this.binding.etPhone.phoneNumber
    val obj = this.binding.etPassword.text.toString()
    val isChecked = this.binding.cbEmail.isChecked
    val isChecked2 = this.binding.cbSms.isChecked
    val isChecked3 = this.binding.cbCall.isChecked
    val isChecked4 = this.binding.cbContract.isChecked
    val str = this.eventTracker
    // Suspends until the captcha token arrives; the text, area code, number and checkbox values
    // above are read before this wait, while the validity flags and error texts below are read
    // after it.
    val captchaToken = withContext(str.scope) { str.verifyCaptcha() }
    val isValid = this.binding.etEmail.isValid
    val isValid2 = this.binding.etPassword.isValid
    val isValid3 = this.binding.etPhone.isValid()
    val phonePattern = (this.viewModel.registerState.value as RegisterViewState).phonePattern
    val error = this.binding.etEmail.error
    // String.valueOf turns a null error into the text "null", so this argument and the password
    // error are never null.
    val valueOf = java.lang.String.valueOf(error)
    val error2 = this.binding.etPassword.error
    val str2 = error2
    val valueOf2 = java.lang.String.valueOf(str2)
    val errorValue = this.binding.etPhone.getErrorValue()
    viewModel.handleAction(
        OnRegisterClick(
            text2, obj, areaCode, phoneNumber, phonePattern,
            isChecked, isChecked2, isChecked3, isChecked4, captchaToken,
            isValid, isValid2, isValid3, valueOf, valueOf2, errorValue
        )
    )
}

suspend fun LoginFragment.submitContactForm() {
    this.binding.etEmail.clearFocusIfValid()
    this.binding.etPhone.validate()
    val password = this.binding.etPassword
    val text = password.text
    password.validate(text)
    val passwordError = password.error
    if (passwordError == null || passwordError.length == 0) {
        password.clearFocus()
    }
    val viewModel = this.viewModel
    val text2 = this.binding.etEmail.text
    val areaCode = this.binding.etPhone.getAreaCode()
    val phoneNumber = this.binding.etPhone.phoneNumber
    // Unlike the register form, the password is trimmed before sending.
    val obj = this.binding.etPassword.text.trim().toString()
    val isValid = this.binding.etEmail.isValid
    val isValid2 = this.binding.etPhone.isValid()
    val isValid3 = this.binding.etPassword.isValid
    val isChecked = this.binding.checkBox.isChecked
    val str = this.viewModelFactory
    val captchaToken = withContext(str.scope) { str.verifyCaptcha() }
    val error = this.binding.etEmail.error
    val valueOf = java.lang.String.valueOf(error)
    val errorValue = this.binding.etPhone.getErrorValue()
    val error2 = this.binding.etPassword.error
    val str2 = error2
    val valueOf2 = java.lang.String.valueOf(str2)
    // Positional arguments: the order differs from OnRegisterClick, with the checkbox first and
    // the captcha token last.
    viewModel.handleAction(
        OnLoginClick(
            isChecked, text2, areaCode, phoneNumber,
            (this.viewModel.loginState.value as LoginViewState).phonePattern,
            isValid, isValid2, isValid3, obj, valueOf, errorValue,
            valueOf2, captchaToken
        )
    )
}
