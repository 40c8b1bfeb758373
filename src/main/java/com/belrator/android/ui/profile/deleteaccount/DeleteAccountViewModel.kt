/*
 * Holds the observable outcome of deleting an account: error messages, a success flag and the
 * deletion result, each in a FilterLiveData. postLoginError wraps a number and a message in a
 * LoginErrorMessage for errorMessage.
 */
package com.belrator.android.ui.profile.deleteaccount

import accountdeletion.DeleteAccountRepository
import com.belrator.android.model.login.LoginErrorMessage
import com.belrator.android.network.entity.DeleteAccountEntity
import base.BaseViewModel2
import livedata.FilterLiveData

class DeleteAccountViewModel(val deleteAccountRepository: DeleteAccountRepository): BaseViewModel2() {
    val errorMessage = FilterLiveData<LoginErrorMessage>()
    val success = FilterLiveData<Boolean>()
    val deleteResult = FilterLiveData<DeleteAccountEntity>()
    val maxAttempts = 6

    private fun postLoginError(num: Int, message: String) {
        errorMessage.m(LoginErrorMessage(num, message))
    }
}
