/*
 * Groups the order-summary texts, an optional banner component and a delivery type into one
 * Parcelable value. Every field has a default, so OrderConfirmationSummaryUiModel() gives an empty
 * summary.
 */
package com.lcw.feature.checkout.presentation.orderconfirmation.model

import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryTypeUiModel
import com.lcw.feature.checkout.domain.model.checkouttemplate.ComponentUiModel
import kotlinx.parcelize.Parcelize

/**
 * The defaults are empty strings, a null bannerComponent and a no-argument DeliveryTypeUiModel.
 * OrderConfirmationUiModel relies on this no-argument form for its own default.
 */
@Parcelize
data class OrderConfirmationSummaryUiModel(
    val orderSummaryTitle: String = "",
    val orderNumberTitle: String = "",
    val orderNumber: String = "",
    val infoMessage: String = "",
    val paymentMessage: String = "",
    val showOrderDetail: String = "",
    val deliveryInfoTitle: String = "",
    val saveMasterPassMessage: String = "",
    val bannerComponent: ComponentUiModel? = null,
    val deliveryTypeUiModel: DeliveryTypeUiModel = DeliveryTypeUiModel()
): Parcelable
