package checkout.weltenix

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reply of OrderService.getWelteNix, the shipment tracking of an order: result.welteNix holds
 * the tracking page and its shipment events (UiModelMapper.toWelteNix reads them).
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.weltenix.WelteNixResponse")
data class WelteNixResponse(
    val result: WelteNixResult? = null
) : BaseResponse()

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.weltenix.WelteNixResult")
data class WelteNixResult(
    val welteNix: WelteNixDto? = null
)

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.weltenix.WelteNixDto")
data class WelteNixDto(
    val environment: String? = null,
    val currentAfterSaleType: String? = null,
    val companyHelpUrl: String? = null,
    val shipmentEvents: List<ShipmentEventItemDto>? = null,
    val totalShipment: Int? = null,
    val totalShipmentText: String? = null,
    val orderCode: Long? = null,
    val pageTitle: String? = null,
    val processedStepText: String? = null,
    val customerOrderShipmentText: String? = null
)
