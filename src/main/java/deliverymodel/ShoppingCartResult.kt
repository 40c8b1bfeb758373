package deliverymodel

import com.lcw.feature.checkout.domain.model.basket.ReservationMessageUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliverytype.DeliveryOptionUiModel

/** The delivery step's options with the cart they are for (CheckoutMapper.mapShoppingCart). */
data class ShoppingCartResult(
    val activeCargoCompanyId: Long,
    val deliveryOptions: List<DeliveryOptionUiModel>,
    val shoppingCart: ShoppingCartUiModel,
    val reservationMessageUiModel: ReservationMessageUiModel,
    val illuminatingText: String,
)
