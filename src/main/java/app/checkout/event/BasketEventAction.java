/*
 * Deferred callback that, when invoked, sends a basket action to the fragment's shopping-cart view
 * model and returns Unit. The variant fixed at construction picks the branch, and the stored
 * action is cast to the type that branch needs. Variant 0 wraps a ShowNoStockDialog's cart in a
 * CategoryClickAction; any other value reloads the basket and then sends a QuickLookAddToCart for
 * a QuickLookViewModel's product.
 */
package app.checkout.event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BasketEventAction implements Function0 {
    public final int variant;
    public final BasketFragment fragment;
    public final CheckoutAction action;

    public BasketEventAction(
        BasketFragment fragment,
        CheckoutAction checkoutAction,
        int variant) {

        this.variant = variant;

        this.fragment = fragment;
        this.action = checkoutAction;
    }

    public Object invoke() {
        switch (this.variant) {
            case 0: {
                ShoppingCartViewModel shoppingCartViewModel = this.fragment.getViewModel();
                shoppingCartViewModel.onAction(
                    new CategoryClickAction(((ShowNoStockDialog) this.action).shoppingCart));
                return Unit.INSTANCE;
            }

            default: {
                BasketFragment basketFragment = this.fragment;

                ShoppingCartViewModel shoppingCartViewModel = basketFragment.getViewModel();
                // The reload is requested before the add-to-cart action is sent.
                shoppingCartViewModel.reloadBasket();

                ShoppingCartViewModel shoppingCartViewModel2 = basketFragment.getViewModel();
                QuickLookAddToCart quickLookAddToCart =
                    new QuickLookAddToCart(((QuickLookViewModel) this.action).quickLook.productModel);
                shoppingCartViewModel2.onAction(quickLookAddToCart);
                return Unit.INSTANCE;
            }
        }
    }
}
