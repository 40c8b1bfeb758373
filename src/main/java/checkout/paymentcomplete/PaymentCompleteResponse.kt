/*
 * Models the payment-complete result for deserialization: order identity, amounts, display
 * messages, first-purchase and insufficient-funds data, a return URL and nested message DTOs.
 * Every property is nullable with a null default, so a payload may omit any key and callers must
 * check each value; list elements can be null too. additionalParametersAsJson stays a raw string
 * and is not parsed here.
 */
package checkout.paymentcomplete

import app.network.model.BaseResponse
import checkout.deliveryinfo.DeliveryTypeDto
import kotlinx.serialization.Serializable

/**
 * Unlike the sibling DTOs, no SerialName is set, so the serial name defaults to the fully
 * qualified class name.
 */
@Serializable
data class PaymentCompleteResponse(
        val infoMessages: ArrayList<String>? = null,
        val items: ArrayList<OrderItemDto?>? = null,
        val orderId: Long? = null,
        val orderNumber: String? = null,
        val paymentAmount: Double? = null,
        val paymentMessage: String? = null,
        val paymentNote: String? = null,
        val revenue: Double? = null,
        val shippingMessage: String? = null,
        val shippingPrice: Double? = null,
        val topMessage: String? = null,
        val warningMessage: String? = null,
        val oid: String? = null,

        val threeDCompleteRequestDelay: Long? = null,
        val additionalParametersAsJson: String? = null,

        val installmentCount: String? = null,
        val carbonFootprintMessages: CarbonFootPrintMessagesDto? = null,
        val attentionInfoMessage: AttentionInfoMessageDto? = null,
        val loanPaymentMessage: ArrayList<ClickableInfoMessageDto?>? = null,
        val deliveryType: DeliveryTypeDto? = null,
        val loanPaymentHelpLink: String? = null,
        val isFirstPurchaseAll: Boolean? = null,
        val isFirstPurchaseApp: Boolean? = null,
        val isInsufficientFundsError: Boolean? = null,
        val insufficientFundsMetaData: InsufficientFundsMetaData? = null,
        val returnUrl: String? = null,
        val currency: String? = null,
        val pelsaBexThankYouNote: PelsaBexThankYouNote? = null,
) : BaseResponse()
