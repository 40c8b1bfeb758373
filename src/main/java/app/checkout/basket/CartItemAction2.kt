/*
 * A no-argument action for one cart item row, where the order of constructor arguments chooses the
 * mode. The (owner, binding, item) order sets mode 0, which passes the returnable-info icon and
 * message to the owner. The (binding, owner, item) order sets mode 1, which asks the owner to
 * delete the item.
 */
package app.checkout.basket

import app.view.binding.BasketItemBinding
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.belrator.android.R

class CartItemAction2 :
    Function0<Unit> {

    val mode: Int

    val binding: BasketItemBinding
    val owner: BasketItemAdapter

    val item: ShoppingCartItemUiModel

    constructor(owner: BasketItemAdapter, binding: BasketItemBinding, item: ShoppingCartItemUiModel) {
        this.mode = 0
        this.owner = owner
        this.binding = binding
        this.item = item
    }

    constructor(binding: BasketItemBinding, owner: BasketItemAdapter, item: ShoppingCartItemUiModel) {
        this.mode = 1
        this.binding = binding
        this.owner = owner
        this.item = item
    }


    override fun invoke() {
        when (mode) {
            0 -> owner.isReturnableInfo(binding.ivInfoReturnable, item.returnableDetailMessage)
            else -> {
                // Nothing happens unless swipeLayout.state is exactly 2; the delete is reported
                // with the leftSwipeDelete string as its source.
                if (binding.swipeLayout.state == 2) {
                    owner.deleteBasketItem(
                        item,
                        item.productId,
                        owner.stringResourceManager.getString(R.string.leftSwipeDelete)
                    )
                }
            }
        }
    }
}
