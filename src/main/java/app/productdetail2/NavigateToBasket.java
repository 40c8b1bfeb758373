/*
 * Callback that, when invoked, navigates from the product detail fragment to the basket route and
 * returns Unit.
 */
package app.productdetail2;

import androidx.navigation.NavController;

import com.lcw.navigation.AppNavigatorImpl;
import com.lcw.navigation.ScreenDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class NavigateToBasket implements Function0 {
    public final ProductDetailFragment fragment;

    public NavigateToBasket(ProductDetailFragment productDetailFragment) {
        this.fragment = productDetailFragment;
    }

    @Override
    public final Object invoke() {
        ProductDetailFragment productDetailFragment = this.fragment;
        // The fragment's navigator must be an AppNavigatorImpl, or the cast throws. The
        // NavController comes from the fragment's getAnalyticsComponent, and the route from b_2.f
        // applied to ScreenDestination.Basket.
        app.navigation2.AppNavigator navigator = productDetailFragment.getNavigator();
        NavController analyticsComponent = productDetailFragment.getAnalyticsComponent();
        String route = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.Basket.INSTANCE);
        ((AppNavigatorImpl) navigator).navigateToRoute(analyticsComponent, route);
        return Unit.INSTANCE;
    }
}
