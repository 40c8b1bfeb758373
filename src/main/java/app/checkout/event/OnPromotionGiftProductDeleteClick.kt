/*
 * Event to delete a promotion gift product, carrying its id and cart item.
 */
package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel

data class OnPromotionGiftProductDeleteClick(val productId: Long,val shoppingCartItem:ShoppingCartItemUiModel) : CheckoutEvent
