/*
 * Function0 action bound to a product list fragment whose kind picks the result: kinds 0 and 1
 * navigate up through the fragment's navigator and NavController, and any other kind hands
 * BasketSessionContext.INSTANCE to the fragment's view model. Each path returns Unit.
 */
package productlist;

import androidx.navigation.NavController;
import app.navigation2.AppNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.analytics.fragment.BaseAnalyticsFragment;

public final class BackNavigationAction implements Function0 {
    public final int kind;
    public final ProductListFragment screen;

    public BackNavigationAction(ProductListFragment productListFragment, int kind) {
        this.kind = kind;
        this.screen = productListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                BaseAnalyticsFragment baseAnalyticsFragment = this.screen;
                AppNavigator navigator = baseAnalyticsFragment.getNavigator();
                // The NavController comes from getAnalyticsComponent and is what navigateUp is
                // given.
                NavController analyticsComponent = baseAnalyticsFragment.getAnalyticsComponent();
                ((AppNavigator) navigator).navigateUp(analyticsComponent);
                return Unit.INSTANCE;
            }
            case 1: {
                BaseAnalyticsFragment baseAnalyticsFragment = this.screen;
                AppNavigator navigator = baseAnalyticsFragment.getNavigator();
                NavController analyticsComponent = baseAnalyticsFragment.getAnalyticsComponent();
                ((AppNavigator) navigator).navigateUp(analyticsComponent);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 and 1, negative values included, lands here.
            default:
                this.screen.getViewModel().handleAction(BasketSessionContext.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
