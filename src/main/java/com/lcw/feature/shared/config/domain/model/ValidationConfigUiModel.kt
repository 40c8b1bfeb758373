package com.lcw.feature.shared.config.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Patterns stay plain strings, and nothing here checks that they compile as regular expressions.
 */
@Parcelize
data class ValidationConfigUiModel(
    val passwordRegex: String,
    val phoneNumberPattern: String,
    val phoneRegex: String,
    val ibanPattern: String,
    /** The e-mail pattern the forgot-password form reads; the config sends none, so it is null. */
    val emailRegex: String? = null,
) : Parcelable {
    /** The phone mask under the name the edit-user-info view model reads it by. */
    val phonePattern: String get() = phoneNumberPattern

    /** The phone number's regular expression, as the auth screen's validators take it (CheckoutLambda kind 18). */
    val pattern: String get() = phoneRegex
}
