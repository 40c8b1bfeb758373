/*
 * Reply that pairs the available delivery types with the shopping cart and extends BaseResponse;
 * either part may be absent.
 */
package checkout.deliveryinfo

import app.network.model.BaseResponse
import checkout.basket.ShoppingCart
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryInformationResponse(
    val deliveryTypeDetails: DeliveryTypeDetailsDto? = null,
    val shoppingCart: ShoppingCart? = null
) : BaseResponse()
