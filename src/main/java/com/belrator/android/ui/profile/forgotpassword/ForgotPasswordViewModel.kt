/*
 * Holds UI state for resetting a password: observable visibility and enabled flags, plus filter
 * live data for reset results, base results and login errors.
 */
package com.belrator.android.ui.profile.forgotpassword

import android.view.View

import androidx.databinding.ObservableField

import forgotpassword.ForgotPasswordRepository

import com.belrator.android.model.login.LoginErrorMessage
import com.belrator.android.model.resetpassword.changecustomer.ResetPasswordResult
import com.belrator.android.network.entity.BaseEntity

import base.BaseViewModel2

import livedata.FilterLiveData

class ForgotPasswordViewModel(private val forgotPasswordRepository: ForgotPasswordRepository) :
    BaseViewModel2() {

    /**
     * The initial state shows the primary view and hides the secondary one.
     */
    val primaryVisibility = ObservableField(View.VISIBLE)
    val secondaryVisibility = ObservableField(View.GONE)

    val resetResult = FilterLiveData<ResetPasswordResult>()
    val baseResult = FilterLiveData<BaseEntity>()

    val primaryEnabled = ObservableField(true)
    val secondaryEnabled = ObservableField(true)

    val errorMessage = FilterLiveData<LoginErrorMessage>()

    fun postError(code: Int, message: String?) {
        this.errorMessage.value = LoginErrorMessage(code, message)
    }

    companion object {
        /**
         * This extension is declared in the companion, so callers outside the class must import it
         * from there; it builds the same message as postError.
         */
        fun ForgotPasswordViewModel.postLoginError(code: Int, message: String?) {
            this.errorMessage.value = LoginErrorMessage(code, message)
        }
    }
}
