/*
 * Carries three texts (forQuestions, contactPhoneNumber, help) as one Parcelable value, with
 * @Parcelize generating the code that writes and reads it.
 */
package com.lcw.feature.checkout.presentation.orderconfirmation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactCustomerUiModel(
    val forQuestions: String,
    val contactPhoneNumber: String,
    val help: String
): Parcelable
