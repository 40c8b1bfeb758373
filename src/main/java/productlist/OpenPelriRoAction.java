package productlist;

import analytics.AnalyticsComponent;
import com.google.android.play.core.appupdate.b_2;
import com.lcw.navigation.AppNavigator;
import com.lcw.navigation.ScreenDestination;
import core.Unit;
import functions.Function0;
import routing.Navigator;
import app.analytics.fragment.BaseAnalyticsFragment;

/**
 * Opens the digital stylist screen from the product list. The fragment's analytics component goes
 * to the navigator with the route.
 */
public final class OpenPelriRoAction implements Function0 {
    public final ProductListFragment screen;

    public OpenPelriRoAction(ProductListFragment productListFragment) {
        this.screen = productListFragment;
    }

    @Override
    public final Object invoke() {
        BaseAnalyticsFragment baseAnalyticsFragment = this.screen;
        Navigator navigator = baseAnalyticsFragment.getNavigator();
        AnalyticsComponent analyticsComponent = baseAnalyticsFragment.getAnalyticsComponent();
        // The route is a string computed from the destination object.
        String route = b_2.f(ScreenDestination.PelriRo.INSTANCE);
        ((AppNavigator) navigator).navigateTo(analyticsComponent, route);
        return Unit.INSTANCE;
    }
}
