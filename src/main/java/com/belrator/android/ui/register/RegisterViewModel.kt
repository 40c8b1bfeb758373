/*
 * Validates registration input in a coroutine and builds one RegisterErrorMessage per failed
 * check. It then sends either a pre-register or a full register request, depending on whether the
 * config shows the phone area. Email, password, phone (when shown), notification language (when
 * configured) and contract acceptance are checked in that order. Any failure clears
 * contentIsValid, so no request is sent. addError hands the growing list to errorsLiveData after
 * each addition. Outcomes reach preRegisterResult or registerResult only on a Success response.
 */
package com.belrator.android.ui.register

import android.content.Context
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import b7.ViewModelCoroutineScope
import com.belrator.android.R
import com.belrator.android.model.register.RegisterErrorMessage
import com.belrator.android.model.register.RegisterFields
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.PreRegisterEntity
import com.belrator.android.network.entity.RegisterEntitiy
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.localization.SupportedLanguage
import java.util.regex.Pattern
import jg.BaseViewModel
import lm.CoroutineLauncher
import pg.ResourceStringResolver
import ql.PreRegisterRequest2
import ql.RegisterRepository
import ql.RegisterRequest2
import ti.HomeRepository
import zl.ConfigHelper
import zl.FilterLiveData

class RegisterViewModel(private val registerRepository: RegisterRepository, private val homeRepository: HomeRepository) : BaseViewModel() {

    val errorsLiveData = FilterLiveData<List<RegisterErrorMessage>>()
    val preRegisterResult = FilterLiveData<PreRegisterEntity>()
    /**
     * Replaced with a fresh list at the start of every preRegister call, so errors from an earlier
     * submission do not carry over.
     */
    private var errorMessages = ArrayList<RegisterErrorMessage>()
    val registerResult = FilterLiveData<RegisterEntitiy>()
    private var supportedLanguages = MutableLiveData<List<SupportedLanguage>>()
    /**
     * A 5-character password fails even if it matches the configured regex.
     */
    private val minPasswordLength = 6
    /**
     * A 9-digit number, for example, gets the valid-number message.
     */
    private val minPhoneLength = 10
    private val maxPasswordLength = 20
    /**
     * Passed as-is to the full register request; a value of -1 counts as no language chosen when
     * the config requires a choice.
     */
    private var notificationLanguageState = 1

    fun preRegister(context: Context, userName : String?, phone: String?, password : String?, isContractAccepted : Boolean, country : String?,
                    notAllContract : Boolean, notPromotionInfo : Boolean, notCrmInfo : Boolean) {
        errorMessages = ArrayList()

        CoroutineLauncher.launch(ViewModelCoroutineScope.getViewModelScope(this)) {

            val passwordRegex = ConfigHelper.getConfig(context)?.passwordRegex!!

            var contentIsValid = true
            // A phoneArea of false sets this true, while a missing config path leaves the phone
            // field enabled.
            val disablePhoneNumberField = ConfigHelper.getConfig(context)?.pageSettings?.registerPage?.phoneArea?.not() ?: false

            val emailAddressText = if (!userName.isNullOrEmpty()) {
                if (!Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})*$").matcher(userName).matches()) {
                    contentIsValid = false
                    addError( RegisterFields.EMAIL.id, ResourceStringResolver.getString(context, R.string.enterValidEmail))
                }

                // The address is kept even when invalid, since contentIsValid already blocks any
                // request.
                userName
            } else {
                contentIsValid = false
                addError( RegisterFields.EMAIL.id, ResourceStringResolver.getString(context, R.string.enterValidEmail))
                null
            }

            //check that the password has at least the minimum length and matches the configured regex
            val passwordText = if ((password.isNullOrEmpty()) || (password.length < minPasswordLength) || (!isPasswordValid(password, passwordRegex))) {
                contentIsValid = false

                // Empty input gets the enter-password message, while a short password or a regex
                // mismatch shares the invalid-password message.
                if (password.isNullOrEmpty()) {
                    addError( RegisterFields.PASSWORD.id, ResourceStringResolver.getString(context, R.string.pleaseEnterPassword))
                } else {
                    addError( RegisterFields.PASSWORD.id, ResourceStringResolver.getString(context, R.string.invalidPasswordErrorMessage))
                }
                null
            } else {
                password
            }

            //check that the phone has at least the minimum length and matches the phone pattern
            if (!disablePhoneNumberField) {

                // The isNullOrEmpty check smart-casts phone, so the length and pattern checks run
                // only on non-empty text.
                val phoneNumberText = if ((phone.isNullOrEmpty()) || (phone.length < minPhoneLength) || !android.util.Patterns.PHONE.matcher(phone).matches()) {
                    contentIsValid = false

                    if (phone.isNullOrEmpty()) {
                        addError( RegisterFields.PHONE.id, ResourceStringResolver.getString(context, R.string.pleaseEnterPhoneNum))
                    } else if (phone.length < minPhoneLength) {
                        addError( RegisterFields.PHONE.id, ResourceStringResolver.getString(context, R.string.pleaseEnterValidPhoneNumber))
                    } else {
                        addError( RegisterFields.PHONE.id, ResourceStringResolver.getString(context, R.string.pleaseEnterValidPhoneNumber))
                    }
                    null
                } else {
                    phone
                }

            }

            val notificationLanguageSelection = ConfigHelper.getConfig(context)?.pageSettings?.registerPage?.notificationLanguage ?: false
            // The language choice is only enforced when the register page config turns on
            // notification language selection.
            if (notificationLanguageSelection) {
                if (notificationLanguageState == -1) {
                    contentIsValid = false
                    addError( RegisterFields.NOTIFICATION_LANGUAGE.id, ResourceStringResolver.getString(context, R.string.mustApproveTermsOfUseErrorMessage))
                }
            }


            // The resulting value is not read later; isContractAccepted itself goes into the
            // register request.
            val contractAcceptedText = if (!isContractAccepted) {
                contentIsValid = false
                addError( RegisterFields.CONTRACT.id, ResourceStringResolver.getString(context, R.string.mustApproveTermsOfUseErrorMessage))
                null
            } else {
                isContractAccepted
            }

            if ((contentIsValid)) {
                // A shown phone field leads to pre-registration with email, phone and country. A
                // hidden one registers directly with the password and consent flags.
                if (!disablePhoneNumberField) {
                    // The phone is matched against the pattern again here, and a mismatch sends
                    // nothing.
                    if (Patterns.PHONE.matcher(phone!!).matches()) {
                        val registerRequest = PreRegisterRequest2(registerRepository, emailAddressText!!, phone!!, country)
                        val preRegisterResponse = RequestHelper.loadRequest(registerRequest, this@RegisterViewModel, true)

                        if (preRegisterResponse is DataHolder.Success) {
                            val preRegisterResult =  preRegisterResponse.body
                            // Status code 2055 turns the server's message into a PASSWORD_POLICY
                            // field error instead of publishing the pre-register result.
                            if (preRegisterResult.status?.code == 2055) {
                                preRegisterResult.status?.message?.let {
                                    addError(RegisterFields.PASSWORD_POLICY.id, it)
                                }

                            } else {
                                this@RegisterViewModel.preRegisterResult.m(preRegisterResult)
                            }
                        }
                    }
                } else {
                    // phone is passed through even though the field is hidden, so it can be null
                    // here.
                    val registerRequest = RegisterRequest2(phone, null, registerRepository, emailAddressText!!, passwordText!!, notAllContract, notPromotionInfo,
                            notCrmInfo, isContractAccepted, notificationLanguageState)

                    val registerResponse = RequestHelper.loadRequest(registerRequest, this@RegisterViewModel, true)

                    if (registerResponse is DataHolder.Success) {
                        registerResult.m(registerResponse.body)
                    }
                }
            }
        }
    }

    /**
     * Appends to the current list and hands the same list instance over each time, so what
     * errorsLiveData holds grows as more checks fail.
     */
    private fun addError(fieldId: Int, message : String) {
        errorMessages.add(RegisterErrorMessage(fieldId, message))
        errorsLiveData.m(errorMessages)
    }

}
