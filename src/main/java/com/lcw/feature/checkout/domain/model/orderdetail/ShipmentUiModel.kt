package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One shipment of an order, with its items, seller, cargo company and return details. */
@Parcelize
data class ShipmentUiModel(
    val sellerName: String,
    val shipmentNumber: String,
    val deliveryAnnouncement: String,
    val shipmentDetail: ShipmentDetailUiModel,
    val shipmentItems: List<ShipmentItemUiModel>,
    val rejectedReturnItems: List<ShipmentItemUiModel>,
    val shipmentId: Long,
    val sellerId: Long,
    val isEstimatedDateActive: Boolean,
    val cargoCompanyId: Long,
    val cargoCompanyName: String,
    val cargoCompanyTrackingUrl: String,
    val returnCargoCompanyTrackingUrl: String,
    val rmaCode: String,
    val isSellerStore: Boolean,
    val isSellerInfoShownEnabled: Boolean,
    val warehouseId: Long,
    val isBillingActive: Boolean,
    val returnId: Long,
    val shipToBillingAddress: Boolean,
    val orderType: OrderTypeUiModel,
    val orderId: Long,
    val orderNumber: String,
    val shipmentPopupMessage: String,
    val refundClickEvent: RefundClickEventUiModel?,
    val refundEventModel: RefundEventUiModel?,
    val isVisibleQrCode: Boolean,
    val qrResultUiModel: QrResultUiModel,
) : Parcelable
