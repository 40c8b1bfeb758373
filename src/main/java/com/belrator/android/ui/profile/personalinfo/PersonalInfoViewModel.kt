/*
 * Checks an email and phone number for pre-registration and, when both pass, sends them to the
 * repository and publishes the server's answer. The checks run in order inside viewModelScope and
 * stop at the first failure. Each failure goes to registerErrorLiveData as a field id plus a
 * message resolved from the caller's Resources. A Success response reaches preRegisterLiveData
 * unless the server marks the result as not confirmed, which becomes a PHONE_ALREADY_SAVED field
 * error instead.
 */
package com.belrator.android.ui.profile.personalinfo

import android.content.res.Resources
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrator.android.R
import com.belrator.android.model.personalinfo.UpdateCustomerErrorMessage
import com.belrator.android.model.register.RegisterErrorMessage
import com.belrator.android.model.register.RegisterFields
import com.belrator.android.model.validmail.Result
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.CustomerDetailEntity
import com.belrator.android.network.entity.PreRegisterEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.localization.SupportedLanguage
import com.belrator.android.network.model.login.Customer
import fl.PersonalInfoRepository
import base.BaseViewModel2
import kotlinx.coroutines.launch
import pg.ResourceStringResolver
import ti.HomeRepository
import zl.FilterLiveData

class PersonalInfoViewModel(
    private val personalInfoRepository: PersonalInfoRepository,
    private val homeRepository: HomeRepository
) : BaseViewModel2() {

    val stringListLiveData = MutableLiveData<List<String>>()
    val customerLiveData = MutableLiveData<Customer>()

    private val getLocationsSuccessHandling = MutableLiveData<Any>()
    val updateCustomerErrorLiveData = FilterLiveData<UpdateCustomerErrorMessage>()
    val customerDetailLiveData = FilterLiveData<CustomerDetailEntity>()
    var supportedLanguagesLiveData = MutableLiveData<List<SupportedLanguage>>()

    var validMailLiveData = FilterLiveData<Result>()

    val registerErrorLiveData = FilterLiveData<RegisterErrorMessage>()
    val preRegisterLiveData = FilterLiveData<PreRegisterEntity>()

    /**
     * Exact length a phone number must have: a 9-character value such as "555123456" fails the
     * length check below, and only 10-character values reach the pattern check.
     */
    val phoneNumberLength = 10

    /**
     * Every error text is resolved from the Resources passed in. The when branches are tested top
     * to bottom, so if both email and phone are empty, only the email error is reported. Assigning
     * LiveData values directly works because viewModelScope runs on the main dispatcher.
     */
    fun preRegister(email: String?, phone: String?, resources: Resources) {
        viewModelScope.launch {
            when {
                email.isNullOrEmpty() -> {
                    val errorMessage =
                        ResourceStringResolver.resolve(resources, R.string.enterMail)
                    postRegisterError(RegisterFields.EMAIL.id, errorMessage)
                    return@launch
                }
                !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                    val errorMessage =
                        ResourceStringResolver.resolve(resources, R.string.enterValidEmail)
                    postRegisterError(RegisterFields.EMAIL.id, errorMessage)
                    return@launch
                }
                phone.isNullOrEmpty() -> {
                    val errorMessage = ResourceStringResolver.resolve(
                        resources, R.string.shouldEnterPhoneNumber
                    )
                    postRegisterError(RegisterFields.PHONE.id, errorMessage)
                    return@launch
                }
                // phone is smart-cast to String here because the branch above ruled out null and
                // empty. This branch sets the field itself, which has the same effect as calling
                // postRegisterError.
                phone.length != phoneNumberLength -> {
                    val errorMessage = ResourceStringResolver.resolve(
                        resources,
                        R.string.pleaseEnterValidPhoneNumber
                    )
                    registerErrorLiveData.value = RegisterErrorMessage(
                        RegisterFields.PHONE.id, errorMessage
                    )
                    return@launch
                }
                // Only exactly 10 characters get here, and a pattern failure shows the same
                // message as a length failure.
                !Patterns.PHONE.matcher(phone).matches() -> {
                    val errorMessage = ResourceStringResolver.resolve(
                        resources,
                        R.string.pleaseEnterValidPhoneNumber
                    )
                    postRegisterError(RegisterFields.PHONE.id, errorMessage)
                    return@launch
                }
                else -> {
                    // Both values are non-null here because of the earlier branches. Any result
                    // other than DataHolder.Success leaves both LiveData fields unchanged in this
                    // method.
                    val dataHolder = RequestHelper.loadRequest(
                        personalInfoRepository.preRegisterRequest(email, phone),
                        this@PersonalInfoViewModel,
                        true,
                        false
                    )

                    if (dataHolder is DataHolder.Success) {
                        // Only an explicit false becomes an error; a null result or a null
                        // isConfirmed goes to the else branch and is published as success.
                        if (dataHolder.body.result?.isConfirmed == false) {
                            postRegisterError(
                                RegisterFields.PHONE_ALREADY_SAVED.id,
                                dataHolder.body.result?.message.toString()
                            )
                        } else {
                            preRegisterLiveData.value = dataHolder.body
                        }
                    }
                }
            }
        }
    }

    /*-----privates---*/

    private fun postUpdateCustomerError(fieldId: Int, errorMessage: String) {
        updateCustomerErrorLiveData.value = UpdateCustomerErrorMessage(
            fieldId, errorMessage
        )
    }

    /**
     * Pairs the field id with the message, so one LiveData carries errors for every input field.
     */
    private fun postRegisterError(fieldId: Int, errorMessage: String) {
        registerErrorLiveData.value = RegisterErrorMessage(
            fieldId, errorMessage
        )
    }

}
