/*
 * Holds change-password screen state: three password-rule error flags plus phone-box fields that
 * default to hidden, empty or false.
 */
package com.lcw.feature.checkout.domain.model.changepassword

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The three error flags have no defaults, so a five-argument call without them resolves to the
 * secondary constructor, which sets them false.
 */
@Parcelize
data class ChangePasswordUiModel(
    val isErrorDigit: Boolean,
    val isErrorLetter: Boolean,
    val isErrorAtLeastChar: Boolean,
    val phoneBoxVisibility: Boolean = false,
    val phoneNumber: String = "",
    val validPhoneInfo: String = "",
    val prePasswordResult: Boolean = false,
    val areCode: String = ""
) : Parcelable {
    /** The profile's phone form (CheckoutLambda kind 26): no password errors, as ChangePasswordViewModel starts. */
    constructor(phoneBoxVisibility: Boolean, phoneNumber: String, validPhoneInfo: String, prePasswordResult: Boolean, areCode: String) :
        this(false, false, false, phoneBoxVisibility, phoneNumber, validPhoneInfo, prePasswordResult, areCode)
}
