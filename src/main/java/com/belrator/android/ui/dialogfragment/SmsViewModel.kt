/*
 * View model for an SMS registration step. It holds streams for register errors, SMS errors,
 * register results and pre-register results, plus three fixed length values. Errors are posted
 * through the companion helpers, which build RegisterErrorMessage values.
 */
package com.belrator.android.ui.dialogfragment

import com.belrator.android.model.register.RegisterErrorMessage
import com.belrator.android.network.entity.PreRegisterEntity
import com.belrator.android.network.entity.RegisterEntitiy

import accountrepository.SmsRepository

import viewmodel.BaseViewModel

import livedata.FilterLiveData

class SmsViewModel(private val smsRepository: SmsRepository) : BaseViewModel() {

    val registerError = FilterLiveData<RegisterErrorMessage>()
    val smsError = FilterLiveData<RegisterErrorMessage>()
    val registerEntityResult = FilterLiveData<RegisterEntitiy>()
    val preRegisterResult = FilterLiveData<PreRegisterEntity>()
    /**
     * These lengths are only exposed as values; no checks in this class use them.
     */
    val codeLength = 6
    val phoneLength = 10
    val activationLength = 5

    companion object {

        @JvmStatic
        fun postRegisterError(viewModel: SmsViewModel, id: Int, message: String) {
            viewModel.registerError.postValue(RegisterErrorMessage(id, message))
        }

        @JvmStatic
        fun postSmsError(viewModel: SmsViewModel, id: Int, message: String) {
            viewModel.smsError.postValue(RegisterErrorMessage(id, message))
        }
    }
}
