/*
 * Handles a pick in a quantity dialog for one cart item. The chosen list position becomes a
 * quantity, and only an actual change is sent, with the item, to the adapter's update callback.
 * Example: position 2 means quantity 3, and if the item already holds 3, nothing is sent.
 */
package app.checkout.basket;

import android.content.DialogInterface;

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel;

public final class QuantityChangeListener implements DialogInterface.OnClickListener {

    public final BasketItemAdapter owner;
    public final ShoppingCartItemUiModel item;

    public QuantityChangeListener(final ShoppingCartItemUiModel item, final BasketItemAdapter basketItemAdapter) {
        this.item = item;
        this.owner = basketItemAdapter;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int quantity) {
        // list positions start at 0, quantities at 1
        var newQuantity = quantity + 1;
        var item = this.item;
        if (item.getQuantity() != newQuantity) {
            owner.getUpdateShoppingCartItem().invoke(item, newQuantity);
        }
    }
}
