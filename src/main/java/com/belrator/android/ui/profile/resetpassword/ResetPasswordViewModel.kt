/*
 * Keeps form and screen state for a password reset: error text and visibility flags for the email
 * and password fields, loading, content and empty visibilities, result channels for the pre-reset
 * and reset calls, and fields for the last email and password. Error messages come from string
 * resources through the fragment field, so that field must be set before the update methods can
 * produce any text.
 */
package com.belrator.android.ui.profile.resetpassword

import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.belrator.android.R
import com.belrator.android.model.resetpassword.PreResetPasswordResult
import com.belrator.android.model.resetpassword.changecustomer.ResetPasswordResult
import base.BaseViewModel2
import password.ResetPasswordRepository
import util.formatString
import livedata.FilterLiveData

class ResetPasswordViewModel(private val resetPasswordRepository: ResetPasswordRepository) :
    BaseViewModel2() {
    /**
     * This is only used to reach resources; while it is null, the safe calls below put null into
     * the error text.
     */
    var fragment: Fragment? = null

    var emailErrorText = ObservableField<String>()
    var emailErrorVisible = ObservableField<Boolean>()

    var passwordErrorText = ObservableField<String>()
    var passwordErrorVisible = ObservableField<Boolean>()

    /**
     * Passing true sets the visible flag and clears any text. Passing false sets the text to the
     * formatted min-length message with argument 6 and clears the flag.
     */
    fun updatePasswordError(visible: Boolean) {
        if (visible) {
            passwordErrorVisible.set(true)
            if ("" !== passwordErrorText.get()) {
                passwordErrorText.set("")
            }
        } else {
            passwordErrorText.set(
                fragment?.resources?.formatString(
                    R.string.passwordMinLengthErrorMessage,
                    6
                )
            )
            passwordErrorVisible.set(false)
        }
    }

    fun updateEmailError(visible: Boolean) {
        if (visible) {
            emailErrorVisible.set(true)
            if ("" !== emailErrorText.get()) {
                emailErrorText.set("")
            }
        } else {
            emailErrorText.set(
                fragment?.resources?.formatString(
                    R.string.passwordMinLengthErrorMessage,
                    6
                )
            )
            emailErrorVisible.set(false)
        }
    }

    val resetPasswordResult =
        FilterLiveData<ResetPasswordResult>()

    var loadingVisibility = ObservableField(View.GONE)
    var contentVisibility = ObservableField(View.GONE)

    var emptyVisibility = ObservableField(View.VISIBLE)

    var message = ObservableField<String>()
    var messageEvent = FilterLiveData<String>()

    var preResetPasswordResult =
        FilterLiveData<PreResetPasswordResult>()

    var lastEmail = ""
    var emailChecked: Boolean? = false
    var lastPassword = ""
    var titleText = MutableLiveData<String>()
    var dialogText = MutableLiveData<String>()
    val preResetPasswordLiveData = MutableLiveData<PreResetPasswordResult>()
    val navigateEvent = FilterLiveData<Boolean>()

    /**
     * Both flags start as true, which is the same flag state as calling either update method with
     * true.
     */
    init {
        emailErrorVisible.set(true)
        passwordErrorVisible.set(true)
    }
}
