package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel

/** A basket row's quantity change (the minus and plus buttons, the quantity list): updates the row. */
class CartGroupCallback(private val screen: BasketFragment) : (ShoppingCartItemUiModel, Int) -> Unit {

    override fun invoke(item: ShoppingCartItemUiModel, quantity: Int) {
        screen.viewModel.onEvent(
            OnUpdateCartItemClick(
                productId = item.productId,
                shoppingCartItemId = item.shoppingCartItemId,
                quantity = item.quantity,
                selectedQuantity = quantity,
                cartItem = item,
            )
        )
    }
}
