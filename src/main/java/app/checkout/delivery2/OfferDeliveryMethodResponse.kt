package app.checkout.delivery2

import app.network.model.BaseResponse
import checkout.basket.ReservationMessageDto
import checkout.basket.ShoppingCart
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The response status is serialized by BaseResponse as the first element.
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.checkout.deliverytpye.OfferDeliveryMethodResponse")
data class OfferDeliveryMethodResponse(
  val activeCargoCompanyId: Long? = null,
  @SerialName("deliveryOptions")
  val deliveryOptionList: List<DeliveryOptionDto>? = null,
  val shoppingCart: ShoppingCart? = null,
  val reservationMessage: ReservationMessageDto? = null,
  val illuminatingText: String? = null,
) : BaseResponse()
