/*
 * Describes the result of completing an order return as a serializable data holder: return codes,
 * refund and payment texts, cargo, shipping and store details, QR code data and links. It has no
 * behaviour, so values pass straight from decoded data to whatever reads the properties, and the
 * nested lists and objects are decoded through their own serializable types.
 */
package app.orderreturn.completereturn

import checkout.orderdetail.QrResultDto
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a decoded payload may omit any key. Store details can arrive
 * both as flat fields and nested in storeInfo, and nothing here reconciles the two.
 */
@Serializable
data class ReturnResultDto(
    val returnAddress: String? = null,
    val returnAddressLabel: String? = null,
    val returnCodeLabel: String? = null,
    val returnMessage: String? = null,
    val rmaCode: Long? = null,
    val rmaCodeStr: String? = null,
    val returnTitle: String? = null,
    val returnPaymentInfo: String? = null,
    val briroDexInfo: String? = null,
    val wireInfo: String? = null,
    val creditCardInfo: String? = null,
    val giftCardInfo: String? = null,
    val cargoMessageUrl: String? = null,
    val cargoTitle: String? = null,
    val cargoMessageClickableText: String? = null,
    val createReturnSuccessMessage: String? = null,
    val shippingCompanyTrackingUrl: String? = null,
    val cargoMessage: String? = null,
    val infoMessages: ArrayList<InfoMessageDto>? = null,
    val refundDateMessage: String? = null,
    val returnCode: String? = null,
    val packageMessage: String? = null,
    val returnDateMessage: String? = null,
    val storeName: String? = null,
    val storeAddress: String? = null,
    val storePhone: String? = null,
    val shippingCompanyName: String? = null,
    val shippingMessage: String? = null,
    val shippingMessageClickable: String? = null,
    val successIconUrl: String? = null,
    val returnRefund: ArrayList<ReturnRefundDto>? = null,
    val shippingCompanyIconUrl: String? = null,
    val storeInfoTitle: String? = null,
    val infoTitle: String? = null,
    val storeInfo: StoreInfoDto? = null,
    val autoReturnUrl: String? = null,
    val isVisibleQRCode: Boolean? = null,
    val returnQRCodeMessage: String? = null,
    val qrResult: QrResultDto? = null
)
