/*
 * Checks an old and a new password and, when both pass, asks the repository to change the
 * password. It then turns the server's status code into either a field error or a success result.
 * The checks run in order inside viewModelScope and stop at the first failure: old password empty
 * or too short, then new password empty, too short, or rejected by isPasswordValid with a regex
 * from the app config. Errors go out through changePasswordErrorLiveData as a field id plus
 * message. Only a Success response whose status code is neither 2046 nor 2055 reaches
 * changePasswordResultLiveData.
 */
package com.belrator.android.ui.profile.personalinfo.changepassword

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.belrator.android.R
import com.belrator.android.model.changepassword.ChangePasswordErrorMessage
import com.belrator.android.model.changepassword.ChangePasswordFields
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.ChangePasswordEntity
import com.belrator.android.network.entity.PreRegisterEntity
import com.belrator.android.network.helper.RequestHelper
import gl.ChangePasswordRepository
import base.BaseViewModel2
import kotlinx.coroutines.launch
import pg.ResourceStringResolver
import zl.ConfigHelper
import zl.FilterLiveData

class ChangePasswordViewModel(
    private val changePasswordRepository: ChangePasswordRepository, private val context: Context
) : BaseViewModel2() {

    /**
     * Receives both validation errors and server-side errors, each tagged with a
     * ChangePasswordFields id so one stream covers every field.
     */
    val changePasswordErrorLiveData = FilterLiveData<ChangePasswordErrorMessage>()

    /**
     * Applies to both passwords: "abc12" (5 characters) is rejected and "abc123" passes. The same
     * value is passed into the message format, so the shown text states the limit.
     */
    private val minPasswordLength = 6

    val changePasswordResultLiveData = FilterLiveData<ChangePasswordEntity>()

    val preRegisterLiveData = FilterLiveData<PreRegisterEntity>()

    /**
     * Error texts come from the given Resources, except the regex failure, whose text comes from
     * the config. Branches are tested in order, so an old password of "abc" reports only the
     * old-password error even when the new password is empty.
     */
    fun changePassword(oldPassword: String?, newPassword: String?, resources: Resources) {
        viewModelScope.launch {
            when {
                oldPassword.isNullOrEmpty() -> {
                    val errorMessage =
                        ResourceStringResolver.resolve(resources, R.string.pleaseEnterPassword)
                    postChangePasswordError(ChangePasswordFields.OLD_PASSWORD.id, errorMessage)
                    return@launch
                }
                oldPassword.length < minPasswordLength -> {
                    val errorMessage = ResourceStringResolver.resolve(
                        resources, R.string.passwordMinLengthErrorMessage, minPasswordLength
                    )
                    changePasswordErrorLiveData.value = ChangePasswordErrorMessage(
                        ChangePasswordFields.OLD_PASSWORD.id, errorMessage
                    )
                    return@launch
                }
                newPassword.isNullOrEmpty() -> {
                    val errorMessage =
                        ResourceStringResolver.resolve(resources, R.string.pleaseEnterPassword)
                    postChangePasswordError(ChangePasswordFields.NEW_PASSWORD.id, errorMessage)
                    return@launch
                }
                else -> {
                    // This is read before the new password's length check, so every non-empty new
                    // password needs a config entity with a non-null regex; otherwise the !!
                    // throws a NullPointerException before any error is posted.
                    val passwordRegex =
                        ConfigHelper.getConfigEntity(context)?.passwordRegexForWhiteSpace!!
                    when {
                        // newPassword is smart-cast to String because the outer branch already
                        // ruled out null and empty.
                        newPassword.length < minPasswordLength -> {
                            val errorMessage = ResourceStringResolver.resolve(
                                resources, R.string.passwordMinLengthErrorMessage, minPasswordLength
                            )
                            changePasswordErrorLiveData.value = ChangePasswordErrorMessage(
                                ChangePasswordFields.NEW_PASSWORD.id, errorMessage
                            )
                            return@launch
                        }
                        !(isPasswordValid(
                            newPassword,
                            passwordRegex
                        )) -> {
                            // The config is read again for the message, which must also be
                            // non-null for the !! to pass.
                            val errorMessage =
                                ConfigHelper.getConfigEntity(context)?.passwordErrorMessage!!
                            postChangePasswordError(ChangePasswordFields.NEW_PASSWORD.id, errorMessage)
                            return@launch
                        }
                        else -> {
                            // Both passwords are non-null here. Results other than
                            // DataHolder.Success set no LiveData in this method.
                            val dataHolder = RequestHelper.loadRequest(
                                changePasswordRepository.changePasswordRequest(
                                    oldPassword, newPassword
                                ),
                                this@ChangePasswordViewModel,
                                true,
                                false
                            )
                            if (dataHolder is DataHolder.Success) {
                                // 2046: wrong old password, 2055: password policy message from the server
                                if (dataHolder.body.status?.code == 2046) {
                                    postChangePasswordError(
                                        ChangePasswordFields.WRONG_OLD_PASSWORD.id,
                                        ResourceStringResolver.resolve(
                                            resources, R.string.wrongPasswordTyped
                                        )
                                    )
                                } else if (dataHolder.body.status?.code == 2055) {
                                    // A 2055 status with a null message posts nothing at all,
                                    // neither an error nor a result.
                                    dataHolder.body.status?.message?.let { it1 ->
                                        postChangePasswordError(
                                            ChangePasswordFields.PASSWORD_POLICY.id, it1
                                        )
                                    }
                                } else {
                                    // Any other code, including a null status, is treated as a
                                    // successful change.
                                    changePasswordResultLiveData.value = dataHolder.body
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This is declared as an extension inside the companion so it can set the error LiveData.
         * Code in the class calls it on this.
         */
        private fun ChangePasswordViewModel.postChangePasswordError(
            fieldId: Int, errorMessage: String
        ) {
            // Assigning value directly works because every caller runs inside viewModelScope on
            // the main dispatcher.
            changePasswordErrorLiveData.value = ChangePasswordErrorMessage(
                fieldId, errorMessage
            )
        }
    }

}
