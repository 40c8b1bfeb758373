package checkout.weltenix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One event of a shipment's tracking, with the keys and types that ShipmentEventItemDtoSerializer
 * lists; the logo's key is iconURL.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.weltenix.ShipmentEventItemDto")
data class ShipmentEventItemDto(
    val sort: Int? = null,
    val shippingCompanyId: Long? = null,
    val uiKey: String? = null,
    val shippingCompanyName: String? = null,
    val shippingListId: Long? = null,
    val shippingListNo: String? = null,
    val shippingCompanyStatusTypeId: Long? = null,
    val backofficeKey: String? = null,
    val lastSort: Int? = null,
    val dateInfo: String? = null,
    val trackingCode: String? = null,
    @SerialName("iconURL")
    val iconURL: String? = null,
    val trackingUrl: String? = null,
    val negativeStatus: Boolean? = null,
    val processStatus: String? = null,
    val shipmentActions: List<ShipmentActionsDto>? = null,
    val cargoLiveSupport: String? = null,
    val lcwWhatsappSupport: String? = null
)

/**
 * An action offered on a shipment event (ShipmentActionsUiModel's fields).
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.weltenix.ShipmentActionsDto")
data class ShipmentActionsDto(
    val actionType: Int? = null,
    val actionURL: String? = null,
    val actionTitle: String? = null,
    val actionDescription: String? = null,
    val actionIconURL: String? = null
)
