/*
 * Holds one delivery option as decoded within the checkout delivery-method response, with every
 * field optional.
 */
package app.checkout.delivery2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the payload decode as null instead of
 * failing.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.checkout.deliverytpye.DeliveryOptionDto")
data class DeliveryOptionDto(
  val deliveryMethod: String? = null,
  val deliveryMethodId: Long? = null,
  val deliveryMethodShortDescription: String? = null,
  val deliveryMethodTabText: String? = null,
  val deliveryMethodTitle: String? = null,
  val displayOrder: Int? = null,
  val showDeliveryInformation: Boolean? = null,
  val deliveryFeeDescription: String? = null,
)
