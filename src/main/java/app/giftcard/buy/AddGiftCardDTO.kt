/*
 * Cart result of adding a gift card; every field defaults to null, so absent JSON keys decode
 * without error.
 */
package app.giftcard.buy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.giftcard.buy.AddGiftCardDTO")
data class AddGiftCardDTO(
    val availableItemCount: Int? = null,
    val cartItemCount: Int? = null,
    val isItemsRemoved: Boolean? = null,
    val shoppingCartId: Long? = null
)
