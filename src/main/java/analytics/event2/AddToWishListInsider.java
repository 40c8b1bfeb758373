/*
 * Wraps one cart item as an event source named item_added_to_wishlist. product converts that item
 * into an InsiderProduct through ShopHelpersKt.toInsiderProduct, passing the item's own currency
 * symbol. Equality and hashing rest on the cart item alone.
 */
package analytics.event2;

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel;
import com.pelteno.insider.InsiderProduct;

import analytics.event4.FirebaseEventSource;
import app.util.ShopHelpersKt;

public final class AddToWishListInsider implements FirebaseEventSource {
    /**
     * A null cartItem makes equals, hashCode and product throw NullPointerException, since each of
     * them dereferences it.
     */
    public final ShoppingCartItemUiModel cartItem;

    public AddToWishListInsider(ShoppingCartItemUiModel shoppingCartItemUiModel) {
        this.cartItem = shoppingCartItemUiModel;
    }

    @Override
    public final InsiderProduct product() {
        ShoppingCartItemUiModel shoppingCartItemUiModel = this.cartItem;
        return ShopHelpersKt.toInsiderProduct(shoppingCartItemUiModel, shoppingCartItemUiModel.getCurrencySymbol());
    }

    @Override
    public final String sourceName() {
        return "item_added_to_wishlist";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AddToWishListInsider)) {
                return false;
            }
            AddToWishListInsider addToWishListInsider = (AddToWishListInsider) obj;
            return this.cartItem.equals(addToWishListInsider.cartItem);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Derived only from cartItem, matching equals, so two wrappers around equal items hash
        // alike.
        return this.cartItem.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "AddToWishListInsider(cardItemUiModel=" + this.cartItem + ", customItemListName=null)";
    }
}
