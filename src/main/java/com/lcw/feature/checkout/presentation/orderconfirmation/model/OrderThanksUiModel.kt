package com.lcw.feature.checkout.presentation.orderconfirmation.model

import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.checkouttemplate.ComponentUiModel
import kotlinx.parcelize.Parcelize

/**
 * Only saveCardText has a default. OrderConfirmationUiModel builds an empty one positionally, so
 * adding, removing or retyping a parameter here means updating that call.
 */
@Parcelize
data class OrderThanksUiModel(
    val orderThanksTitle: String,
    val orderEmailConfirm: String,
    val continueShopping: String,
    val registerTitle: String,
    val whyBecomeMember: String,
    val firstOrderFreeShipping: String,
    val firstOrderFreeShippingBoldPart: String,
    val ableToCashOnDelivery: String,
    val registerCampaignMessage: String,
    val ableToCashOnDeliveryBoldPart: String,
    val mailHint: String,
    val register: String,
    val memberAdvantageList: List<ComponentUiModel>,
    val isQuest: Boolean,
    /** The save-card button's text, when the order's card waits to be saved with MasterPass; empty, no button. */
    val saveCardText: String = "",
) : Parcelable
