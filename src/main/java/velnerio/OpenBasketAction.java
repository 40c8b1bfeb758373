/*
 * Navigates from the fragment to the basket screen's route when invoked, and returns Unit.
 */
package velnerio;

import app.analytics.fragment.BaseAnalyticsFragment;
import androidx.navigation.NavController;
import app.navigation2.AppNavigator;

import com.lcw.navigation.AppNavigatorImpl;
import com.lcw.navigation.ScreenDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenBasketAction implements Function0 {
    public final VelneRioFragment viewModel;

    public OpenBasketAction(VelneRioFragment velneRioFragment) {
        this.viewModel = velneRioFragment;
    }

    @Override
    public final Object invoke() {
        // The navigator is cast to AppNavigatorImpl, so any other AppNavigator implementation
        // throws ClassCastException. The NavController is taken from getAnalyticsComponent on the
        // same fragment.
        BaseAnalyticsFragment baseAnalyticsFragment = this.viewModel;
        AppNavigator navigator = baseAnalyticsFragment.getNavigator();
        NavController navController = baseAnalyticsFragment.getAnalyticsComponent();
        String route = ScreenDestination.Basket.INSTANCE.toRoute();
        ((AppNavigatorImpl) navigator).navigateToRoute(navController, route);
        return Unit.INSTANCE;
    }
}
