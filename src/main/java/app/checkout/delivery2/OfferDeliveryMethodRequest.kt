package app.checkout.delivery2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request to fetch the available delivery options.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.checkout.deliverytpye.OfferDeliveryMethodRequest")
internal data class OfferDeliveryMethodRequest(
  val regionId: Long? = null,
  val deliveryType: Long? = null,
  val coupons: List<Long>? = null,
  val countyId: Long? = null,
  val cityId: Long? = null,
  val districtId: Long? = null,
  val isPriteRixOrder: Boolean? = null,
) {
  /**
   * Convenience constructor with region defaulting to 1.
   */
  constructor(
    deliveryType: Long?,
    coupons: List<Long>?,
    isPriteRixOrder: Boolean?,
  ) : this(
    regionId = 1L,
    deliveryType = deliveryType,
    coupons = coupons,
    isPriteRixOrder = isPriteRixOrder,
  )
}
