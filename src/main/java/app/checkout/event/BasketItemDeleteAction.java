/*
 * Deferred callback for removing a basket item. When invoked, it looks up a localized label from
 * the fragment's string resource manager and passes the item, its ids, the label and the source to
 * the shopping-cart view model as one action. Variant 0 sends OnFavoriteAndDelete with the
 * deleteAndAddToFavorites text. Any other variant sends OnDeleteCartItemClick with the delete text
 * and the item's own shopping-cart item id. Both branches return Unit.
 */
package app.checkout.event;

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel;
import com.belrator.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BasketItemDeleteAction implements Function0 {
    public final int variant;
    public final BasketFragment fragment;
    /**
     * Passed through unchanged; it is separate from the id read from item in the delete branch.
     */
    public final long basketItemId;
    public final ShoppingCartItemUiModel item;
    public final String source;

    public BasketItemDeleteAction(
        BasketFragment fragment,
        long basketItemId,
        ShoppingCartItemUiModel item,
        String source,
        int variant) {

        this.variant = variant;

        this.fragment = fragment;
        this.basketItemId = basketItemId;
        this.item = item;
        this.source = source;
    }

    public Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        BasketFragment fragment = this.fragment;

        switch (variant) {
            case 0: {
                ShoppingCartViewModel viewModel = fragment.getViewModel();
                // The label is resolved each time invoke runs, not at construction.
                String string = fragment.getStringResourceManager().getString(R.string.deleteAndAddToFavorites);

                long basketItemId = this.basketItemId;
                ShoppingCartItemUiModel item = this.item;
                String source = this.source;

                viewModel.onAction(new OnFavoriteAndDelete(basketItemId, item, string, source));

                return unit;
            }

            default: {
                ShoppingCartViewModel viewModel = fragment.getViewModel();

                ShoppingCartItemUiModel cartItem = this.item;
                // Read from the item rather than from basketItemId, so the action carries both
                // ids; a null item throws NullPointerException here.
                long shoppingCartItemId = cartItem.getShoppingCartItemId();

                String deleteText = fragment.getStringResourceManager().getString(R.string.delete);

                long basketItemId = this.basketItemId;
                String source = this.source;

                viewModel.onAction(
                    new OnDeleteCartItemClick(
                        basketItemId,
                        shoppingCartItemId,
                        cartItem,
                        deleteText,
                        source));

                return unit;
            }
        }
    }
}
