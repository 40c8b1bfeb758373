/*
 * Holds agreement text and order summary text together with a shopping cart model.
 */
package caldevex

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartUiModel

data class PickAndOfferedPaymentMethod(
    val agreementInfo: String,
    val orderSummaryInfo: String,
    val shoppingCart: ShoppingCartUiModel
)
