/*
 * Function0 that sends the product list fragment to the Home route using the fragment's navigator
 * and NavController, then returns Unit.
 */
package productlist;

import androidx.navigation.NavController;
import app.navigation2.AppNavigator;
import com.lcw.navigation.ScreenDestination;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.analytics.fragment.BaseAnalyticsFragment;

public final class OpenHomeAction implements Function0 {
    public final ProductListFragment screen;

    public OpenHomeAction(ProductListFragment productListFragment) {
        this.screen = productListFragment;
    }

    @Override
    public final Object invoke() {
        BaseAnalyticsFragment baseAnalyticsFragment = this.screen;
        AppNavigator navigator = baseAnalyticsFragment.getNavigator();
        NavController analyticsComponent = baseAnalyticsFragment.getAnalyticsComponent();
        String route = ScreenDestination.Home.INSTANCE.toRoute();
        // Uses navigateIfDifferent with a false flag, while the PelriRo and basket actions call
        // navigateToRoute.
        navigator.navigateIfDifferent(analyticsComponent, route, false);
        return Unit.INSTANCE;
    }
}
