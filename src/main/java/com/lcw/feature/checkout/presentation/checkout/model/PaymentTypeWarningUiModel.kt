/*
 * Parcelable set of already-formatted texts and flags for the payment warning, covering
 * wire-transfer descriptions, the net amount, cash on delivery and red colouring.
 */
package com.lcw.feature.checkout.presentation.checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentTypeWarningUiModel(
    val wireDescTitle: String,
    val wireDescListStr: String,
    val isWireDesc: Boolean,
    val netAmountStr: String,
    val isCashOnDelivery: Boolean,
    val isRedColor: Boolean
) : Parcelable
