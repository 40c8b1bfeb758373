/*
 * Holds the labels, hints, error messages, month and year choices and installment options that a
 * credit-card entry form shows, as one immutable Parcelable value. Every property has a default,
 * so an empty model can be built and then filled through copy; numbers default to -1 and texts to
 * empty strings.
 */
package com.lcw.feature.checkout.presentation.checkout.model

import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditCardUiModel(
    val titleCount: Int = -1,
    val nameSurnameTitle: String = "",
    val nameSurnameHint: String = "",
    val nameSurnameEmptyErrorMessage: String = "",
    val nameSurnameInvalidErrorMessage: String = "",
    val cardNumberEmptyErrorMessage: String = "",
    val cardNumberInvalidErrorMessage: String = "",
    val sdkInformationMessage: String = "",
    val sdkIcon: Int = -1,
    val cardNumberTitle: String = "",
    val cardNumberHint: String = "",
    val expirationDateTitle: String = "",
    val cardExpirationDateTitle: String = "",
    val cvvEmptyErrorMessage: String = "",
    val cvvInvalidErrorMessage: String = "",
    val installmentOptionsText: String = "",
    val pageTitle: String = "",
    val monthTitle: String = "",
    val monthErrorText: String = "",
    val yearErrorText: String = "",
    val yearTitle: String = "",
    val cvvTitle: String = "",
    val cvvHint: String = "",
    val monthList: ArrayList<Serializable> = arrayListOf(),
    val yearList: ArrayList<Serializable> = arrayListOf(),
    val installmentList: ArrayList<CreditCardPaymentOptionUiModel> = arrayListOf(),
    val threeDInfoMessage: String = "",
    val id: Long = -1L,
    /** The installment option the customer picked on the form (the placeholder until one is). */
    val selectedOption: CreditCardPaymentOptionUiModel = CreditCardPaymentOptionUiModel()
) : Parcelable
