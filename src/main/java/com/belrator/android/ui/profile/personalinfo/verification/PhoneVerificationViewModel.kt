/*
 * Holds the observable state of a phone verification screen: a filtered live data for errors, one
 * for the pre-registration result, and a fixed code length.
 */
package com.belrator.android.ui.profile.personalinfo.verification

import com.belrator.android.model.register.RegisterErrorMessage
import com.belrator.android.network.entity.PreRegisterEntity
import verification.PhoneVerificationRepository
import base.BaseViewModel2
import livedata.FilterLiveData

class PhoneVerificationViewModel(private val phoneVerificationRepository: PhoneVerificationRepository) :
    BaseViewModel2() {
    companion object {
        /**
         * Because this is an extension in the companion, it needs a view model instance; it wraps
         * the code and text into a RegisterErrorMessage and sets that as the current value.
         */
        fun PhoneVerificationViewModel.postErrorMessage(errorCode: Int, errorMessage: String) {
            this.errorMessage.value =
                RegisterErrorMessage(errorCode, errorMessage)
        }
    }

    val errorMessage = FilterLiveData<RegisterErrorMessage>()
    val preRegisterResult =
        FilterLiveData<PreRegisterEntity>()

    val codeLength = 10
}
