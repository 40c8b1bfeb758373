/*
 * View model for password validation. It exposes FilterLiveData streams for pre-register results
 * and status, reset-password results and change-password errors. Errors are posted through the
 * companion helper, and progress indicators are recolored on request.
 */
package com.belrator.android.ui.dialogfragment

import android.content.Context

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.belrator.android.model.changepassword.ChangePasswordErrorMessage
import com.belrator.android.model.resetpassword.changecustomer.ResetPasswordResult
import com.belrator.android.network.entity.PreRegisterEntity

import accountrepository.PasswordValidationRepository

import viewmodel.BaseViewModel

import livedata.FilterLiveData

class PasswordValidationViewModel(private val passwordValidationRepository: PasswordValidationRepository, context: Context) :
    BaseViewModel() {

    val preRegisterResult = FilterLiveData<PreRegisterEntity>()
    val preRegisterStatus = FilterLiveData<PreRegisterEntity>()
    val resetPasswordResult = FilterLiveData<ResetPasswordResult>()
    val changePasswordError = FilterLiveData<ChangePasswordErrorMessage>()

    fun applyIndicatorColor(progressBar: CircularProgressIndicator, color: Int) {
        progressBar.setIndicatorColor(color)
    }

    companion object{
        @JvmStatic
        fun postChangePasswordError(viewModel: PasswordValidationViewModel, id: Int, message: String){
            viewModel.changePasswordError.postValue(ChangePasswordErrorMessage(id, message))
        }
    }
}
