/*
 * Function0 that opens the PelriRo route from the product list fragment, via the fragment's
 * navigator and its NavController, and returns Unit.
 */
package productlist;

import androidx.navigation.NavController;
import app.navigation2.AppNavigator;
import com.lcw.navigation.ScreenDestination;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.analytics.fragment.BaseAnalyticsFragment;

public final class OpenPelriRoAction implements Function0 {
    public final ProductListFragment screen;

    public OpenPelriRoAction(ProductListFragment productListFragment) {
        this.screen = productListFragment;
    }

    @Override
    public final Object invoke() {
        BaseAnalyticsFragment baseAnalyticsFragment = this.screen;
        AppNavigator navigator = baseAnalyticsFragment.getNavigator();
        NavController analyticsComponent = baseAnalyticsFragment.getAnalyticsComponent();
        String route = ScreenDestination.PelriRo.INSTANCE.toRoute();
        // navigateToRoute takes only the controller and the route, with no flag, unlike the
        // navigateIfDifferent call in OpenHomeAction.
        navigator.navigateToRoute(analyticsComponent, route);
        return Unit.INSTANCE;
    }
}
