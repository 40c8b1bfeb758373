/*
 * Bundles the order-confirmation sections into one Parcelable value. Only orderConfirmationType
 * has to be passed; each other section falls back to an empty instance.
 */
package com.lcw.feature.checkout.presentation.orderconfirmation.model

import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.AttentionInfoMessageUiModel
import kotlinx.parcelize.Parcelize
import orderconfirmation.OrderConfirmationType

/**
 * The default sections hold empty strings and an empty list, false for isQuest, and a
 * PayAttentionUiModel that wraps a default AttentionInfoMessageUiModel.
 */
@Parcelize
data class OrderConfirmationUiModel(
    val orderConfirmationType: OrderConfirmationType,
    val orderThanksUiModel: OrderThanksUiModel = OrderThanksUiModel(
        "", "", "", "", "", "", "", "", "", "", "", "", emptyList(), false
    ),
    val orderConfirmationSummaryUiModel: OrderConfirmationSummaryUiModel = OrderConfirmationSummaryUiModel(),
    val contactCustomerUiModel: ContactCustomerUiModel = ContactCustomerUiModel("", "", ""),
    val carbonFootPrintUiModel: CarbonFootPrintUiModel = CarbonFootPrintUiModel("", ""),
    val paymentAttentionUiModel: PayAttentionUiModel = PayAttentionUiModel(AttentionInfoMessageUiModel())
): Parcelable
