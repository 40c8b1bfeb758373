/*
 * Carries one payment method as a parcelable value; every field has a default, so
 * PaymentMethodUiModel() gives an active, non-cash-on-delivery entry with empty texts and
 * collector id -1L.
 */
package com.lcw.feature.checkout.domain.model.checkout.paymenttype

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethodUiModel(
    val isActive: Boolean = true,
    val status: String = "",
    val title: String = "",
    val type: String = "",
    val isCashOnDelivery: Boolean = false,
    val wireDescList: List<String> = listOf(),
    val wireTotalText : String = "",
    val wireDescTitle: String = "",
    val paymentMethodCollectorId : Long = -1L,
    val paymentInfoMessage: String = "",
    val paymentInfoHelpLink: String = "",
    val subPaymentType:String = ""
) : Parcelable
