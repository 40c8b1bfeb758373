/*
 * Validates a phone number and SMS activation code before asking the repository to confirm them.
 * Each check runs inside a coroutine tied to this view model. The first failing check posts an
 * error carrying the field id and a localized message to confirmationError, which then ends the
 * run. Only when every local check passes is a request made; a confirmed result goes to
 * validatePhoneResult, and anything else becomes an activation-code error.
 */
package com.belrator.android.ui.dialogfragment

import android.content.res.Resources
import android.util.Patterns

import androidx.lifecycle.MutableLiveData

import scope.ViewModelCoroutineScope

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.belrator.android.R
import com.belrator.android.model.confirmation.ConfirmationErrorMessage
import com.belrator.android.model.confirmation.ConfirmationFields
import com.belrator.android.model.register.RegisterErrorMessage
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.ConfirmPhoneNumberEntity
import com.belrator.android.network.entity.IsPhoneNumberUpdateableEntity
import com.belrator.android.network.entity.PreRegisterEntity
import com.belrator.android.network.entity.ValidatePhoneNumberEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.response.InsertCustomerResonse

import accountrepository.PhoneVerificationDialogRepository

import viewmodel.BaseViewModel

import coroutines.CoroutineLauncher

import extensions.getResourceStringSuspend

import livedata.FilterLiveData

class PhoneVerificationDialogViewModel(private val phoneVerificationDialogRepository: PhoneVerificationDialogRepository) :
    BaseViewModel() {

    val registerError = FilterLiveData<RegisterErrorMessage>()
    val confirmationError = FilterLiveData<ConfirmationErrorMessage>()
    val phoneNumberError = FilterLiveData<ConfirmationErrorMessage>()
    val resendError = FilterLiveData<ConfirmationErrorMessage>()
    val activationCodeError = FilterLiveData<ConfirmationErrorMessage>()
    val preRegisterResult = FilterLiveData<PreRegisterEntity>()
    var insertCustomerResult = MutableLiveData<InsertCustomerResonse>()
    val validatePhoneResult = FilterLiveData<ValidatePhoneNumberEntity>()
    val confirmPhoneResult = FilterLiveData<ConfirmPhoneNumberEntity>()
    val phoneUpdateableResult = FilterLiveData<IsPhoneNumberUpdateableEntity>()
    /**
     * The phone number must be exactly this long, not merely at least this long.
     */
    val MIN_PHONE_LENGTH = 10
    val ACTIVATION_CODE_LENGTH = 5

    fun applyIndicatorColor(progressBar: CircularProgressIndicator, color: Int) {
        progressBar.setIndicatorColor(color)
    }

    /**
     * resources must be non-null whenever an error message is built, since each branch
     * dereferences it with !!.
     */
    fun validatePhoneNumber(number: String?, activationCode: String, resources: Resources?) {
        CoroutineLauncher.launch(ViewModelCoroutineScope.from(this)) {
            // A null or empty number fails first. After this check, number is smart-cast to
            // non-null for the branches below.
            if (number.isNullOrEmpty())
                postConfirmationError(
                    this@PhoneVerificationDialogViewModel,
                    ConfirmationFields.PHONE.id,
                    resources!!.getResourceStringSuspend(R.string.pleaseEnterPhoneNum)
                )
            else {
                // For example, "532123456" has 9 characters, so it is reported as an invalid phone
                // number on the PHONE field.
                if (number.length != MIN_PHONE_LENGTH) {
                    confirmationError.postValue(
                        ConfirmationErrorMessage(
                            ConfirmationFields.PHONE.id,
                            resources!!.getResourceStringSuspend(R.string.enterValidPhoneNumber)
                        )
                    )
                } else {
                    // Only a number of the right length reaches the Android phone pattern check.
                    // Both kinds of failure produce the same message.
                    if (!Patterns.PHONE.matcher(number).matches())
                        postConfirmationError(
                            this@PhoneVerificationDialogViewModel,
                            ConfirmationFields.PHONE.id,
                            resources!!.getResourceStringSuspend(R.string.enterValidPhoneNumber)
                        )
                    else {
                        // Activation code checks run only after the phone number has passed. This
                        // means at most one field error is posted per call.
                        if (activationCode.isNullOrEmpty())
                            postConfirmationError(
                                this@PhoneVerificationDialogViewModel,
                                ConfirmationFields.ACTIVATION_CODE.id,
                                resources!!.getResourceStringSuspend(R.string.mPassEnterActivationCode)
                            )
                        else {
                            // For example, a code of "1234" (4 characters) posts codeError on the
                            // ACTIVATION_CODE field. A code of "12345" goes on to the request.
                            if (activationCode.length != ACTIVATION_CODE_LENGTH) {
                                confirmationError.postValue(
                                    ConfirmationErrorMessage(
                                        ConfirmationFields.ACTIVATION_CODE.id,
                                        resources!!.getResourceStringSuspend(R.string.codeError)
                                    )
                                )
                            } else {
                                // The repository call is wrapped by RequestHelper into a
                                // DataHolder. Only the Success case is examined below.
                                val validatePhone = RequestHelper.loadRequest(
                                    phoneVerificationDialogRepository.validatePhoneNumber(
                                        activationCode,
                                        number
                                    ), this@PhoneVerificationDialogViewModel, true, false
                                )
                                if (validatePhone is DataHolder.Success) {
                                    // A null result or a null isConfirmed counts as not confirmed,
                                    // the same as an explicit false.
                                    if (validatePhone.body.result?.isConfirmed == true)
                                        validatePhoneResult.postValue(validatePhone.body)
                                    else {
                                        // Uses the server's message when present and falls back to
                                        // a generic error string otherwise. This fallback uses the
                                        // plain getString, not the suspend helper.
                                        postConfirmationError(
                                            this@PhoneVerificationDialogViewModel,
                                            ConfirmationFields.ACTIVATION_CODE.id,
                                            validatePhone.body.result?.message
                                                ?: resources!!.getString(R.string.unexceptedErrorMessage)
                                        )
                                    }
                                } else {
                                    // Any non-Success outcome is shown to the user as a wrong
                                    // activation code, not as a network failure.
                                    postConfirmationError(
                                        this@PhoneVerificationDialogViewModel,
                                        ConfirmationFields.ACTIVATION_CODE.id,
                                        resources!!.getResourceStringSuspend(R.string.codeError)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun postRegisterError(viewModel: PhoneVerificationDialogViewModel, id: Int, message: String) {
            viewModel.registerError.postValue(
                RegisterErrorMessage(id, message)
            )
        }

        @JvmStatic
        fun postConfirmationError(viewModel: PhoneVerificationDialogViewModel, id: Int, message: String){
            viewModel.confirmationError.postValue(ConfirmationErrorMessage(id, message))
        }

        @JvmStatic
        fun postPhoneNumberError(viewModel: PhoneVerificationDialogViewModel, id: Int, message: String) {
            viewModel.phoneNumberError.postValue(
                ConfirmationErrorMessage(id,message)
            )
        }

        @JvmStatic
        fun postActivationCodeError(viewModel: PhoneVerificationDialogViewModel, id: Int, message: String)  {
            viewModel.activationCodeError.postValue(
                ConfirmationErrorMessage(id,message)
            )
        }
    }
}
