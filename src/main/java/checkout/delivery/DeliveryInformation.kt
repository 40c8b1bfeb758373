/*
 * Pairs an untyped list of delivery types with the shopping cart.
 */
package checkout.delivery

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartUiModel

data class DeliveryInformation(
    val deliveryTypeList: ArrayList<Any>,
    val shoppingCart: ShoppingCartUiModel
)
