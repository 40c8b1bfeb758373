package checkout.basket

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

/**
 * The reply of BasketService.multipleAddToShoppingCard (serial name
 * MultipleAddToShoppingCardResponse): the status, then the cart that the items went into. Bit 0x02
 * of seen marks the cart as present, as bit 0x01 does the status for BaseResponse.
 */
@Serializable(with = MultipleAddToShoppingCardResponseSerializer::class)
class BulkAddToCartResponse(
    seen: Int,
    status: ResponseStatus?,
    multipleAddToShoppingCart: MultipleAddToShoppingCart?
) : BaseResponse(seen, status) {
    val multipleAddToShoppingCart: MultipleAddToShoppingCart? =
        if ((seen and 0x02) == 0) null else multipleAddToShoppingCart
}
