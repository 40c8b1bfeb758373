package com.lcw.feature.checkout.domain.model.checkout.paymentcomplete

import android.os.Parcelable

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryTypeUiModel

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property into the Parcel, so each nested model type here must
 * itself be Parcelable or the build fails. Every property has a default, so
 * PaymentCompleteUiModel() builds an empty instance: orderId and threeDCompleteRequestDelay then
 * hold -1, pelsaBexThankYouNote starts from -1L, and amounts are 0.0.
 */
@Parcelize
data class PaymentCompleteUiModel(
    val infoMessageList: ArrayList<String> = ArrayList(),
    val items: ArrayList<ShoppingCartItemUiModel> = ArrayList(),
    val orderId: Long = -1,
    val orderNumber: String = "",
    val paymentAmount: Double = 0.0,
    val paymentMessage: String = "",
    val paymentNote: String = "",
    val revenue: Double = 0.0,
    val shippingMessage: String = "",
    val shippingPrice: Double = 0.0,
    val topMessage: String = "",
    val warningMessage: String = "",
    val oid: String = "",
    val threeDCompleteRequestDelay: Long = -1,
    val additionalParametersAsJson: String = "",
    val installmentCount: String = "",
    val carbonFootprintMessages: CarbonFootPrintMessagesUiModel = CarbonFootPrintMessagesUiModel(
        "", "", ""
    ),
    val loanPaymentMessageList: ArrayList<String> = ArrayList(),
    val deliveryType: DeliveryTypeUiModel = DeliveryTypeUiModel(),
    val attentionInfoMessage: AttentionInfoMessageUiModel = AttentionInfoMessageUiModel(),
    val loanPaymentHelpLink: String = "",
    val isFirstPurchaseAll: Boolean = false,
    val isFirstPurchaseApp: Boolean = false,
    val isInsufficientFundsError: Boolean = false,
    val insufficientFundsMetaData: InsufficientFundsErrorUIModel = InsufficientFundsErrorUIModel(
        "", "", ""
    ),
    val cardAlias: String = "",
    val returnUrl: String = "",
    val currency: String = "",
    val masterPassProcessToken: String = "",
    val pelsaBexThankYouNote: PelsaBexThankYouNoteUiModel = PelsaBexThankYouNoteUiModel(-1L, "", "")
) : Parcelable
