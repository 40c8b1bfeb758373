/*
 * Carries one shipment of an order: seller, shipment number and detail, item lists, payment
 * details, cargo company and tracking URL, return and RMA codes, warehouse, billing flags, order
 * type, QR result and refund event data. Every property is nullable with a null default, so any
 * key may be missing from the input. The list types also allow null entries.
 */
package checkout.orderdetail

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentDto(
    val sellerName: String? = null,
    val shipmentNumber: String? = null,
    val deliveryAnnouncement: String? = null,
    val shipmentDetail: ShipmentDetailDto? = null,
    val shipmentItems: List<ShipmentItemDto?>? = null,
    val rejectedReturnItems: List<ShipmentItemDto?>? = null,
    val orderPaymentDetail: List<OrderPaymentDetailDto?>? = null,
    val shipmentId: Long? = null,
    val sellerId: Long? = null,
    val isEstimatedDateActive: Boolean? = null,
    val cargoCompanyId: Long? = null,
    val cargoCompanyName: String? = null,
    val trackingUrl: String? = null,
    val rmaCodeStr: String? = null,
    val rmaCode: String? = null,
    val isSellerStore: Boolean? = null,
    val warehouseId: Long? = null,
    val isBillingActive: Boolean? = null,
    val returnId: Long? = null,
    val shipToBillingAddress: Boolean? = null,
    val orderType: OrderTypeDto? = null,
    val shipmentPopupMessage: String? = null,
    val isVisibleQRCode: Boolean? = null,
    val qrResult: QrResultDto? = null,
    val refundClickEvent: RefundClickEventDto? = null,
    val refundEventModel: RefundEventDto? = null
)
