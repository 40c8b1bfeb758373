/*
 * Implements the three taps on a basket row as one Function0. The kind picks between opening the
 * product, stepping the quantity down and stepping it up. Each branch calls a callback held by the
 * owning BasketItemAdapter, passing the item captured at construction. Stepping down at quantity 1
 * removes the item under the trash string instead of updating it. Stepping up does nothing once
 * the quantity equals maxQuantity.
 */
package app.checkout.basket;

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel;
import com.belrator.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartItemAction implements Function0 {
    public final BasketItemAdapter owner;
    public final ShoppingCartItemUiModel item;
    public final int kind; // 0 = product detail click, 1 = decrease quantity, otherwise increase quantity

    /**
     * The two-argument constructor always builds the product detail action, since it fixes kind at
     * 0.
     */
    public CartItemAction(final ShoppingCartItemUiModel item, final BasketItemAdapter basketItemAdapter) {
        this.kind = 0;
        this.owner = basketItemAdapter;
        this.item = item;
    }

    public CartItemAction(final ShoppingCartItemUiModel item, final BasketItemAdapter basketItemAdapter, int index) {
        this.kind = index;
        this.item = item;
        this.owner = basketItemAdapter;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                var item = this.item;
                owner.productDetailClick.invoke(item);
                return Unit.INSTANCE;
            }
            case 1: {
                var item = this.item;
                int quantity = item.quantity;
                long productId = item.productId;
                var owner = this.owner;
                if (quantity != 1) {
                    // Example: at quantity 3 this passes the cart item id, the product id, old
                    // quantity 3 and new quantity 2, then the item itself.
                    owner.updateShoppingCartItem.e(item.shoppingCartItemId, productId, quantity, quantity - 1, item);
                } else {
                    // the last piece is removed instead of going down to zero
                    owner.removeItem.invoke(item, productId, owner.resourceProvider.getString(R.string.trash));
                }
                return Unit.INSTANCE;
            }
            default: {
                var item = this.item;
                int quantity = item.quantity;
                // At the limit the tap is ignored: quantity 5 with maxQuantity 5 sends nothing,
                // while quantity 4 sends old 4 and new 5.
                if (quantity != item.maxQuantity) {
                    var updateShoppingCartItem = owner.updateShoppingCartItem;
                    Long shoppingCartItemId = item.shoppingCartItemId;
                    Long productId = item.productId;
                    Integer oldQuantity = quantity;
                    quantity++;
                    updateShoppingCartItem.e(shoppingCartItemId, productId, oldQuantity, quantity, item);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
