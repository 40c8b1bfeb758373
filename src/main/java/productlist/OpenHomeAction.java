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
 * Goes to the home screen from the product list.
 */
public final class OpenHomeAction implements Function0 {
    public final ProductListFragment screen;

    public OpenHomeAction(ProductListFragment productListFragment) {
        this.screen = productListFragment;
    }

    @Override
    public final Object invoke() {
        BaseAnalyticsFragment baseAnalyticsFragment = this.screen;
        Navigator navigator = baseAnalyticsFragment.getNavigator();
        AnalyticsComponent analyticsComponent = baseAnalyticsFragment.getAnalyticsComponent();
        String route = b_2.f(ScreenDestination.Home.INSTANCE);
        ((AppNavigator) navigator).navigateIfDifferent(analyticsComponent, route, false);
        return Unit.INSTANCE;
    }
}
