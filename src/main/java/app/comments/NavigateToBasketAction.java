/*
 * No-argument callback bound to one comments fragment that sends that fragment to the basket route
 * and returns Unit; the effect handler gives it to the add-to-cart sheet as its pending listener.
 */
package app.comments;

import app.analytics.fragment.BaseAnalyticsFragment;
import com.lcw.navigation.ScreenDestination;

public final class NavigateToBasketAction implements kotlin.jvm.functions.Function0<Object> {
    public final AllCommentsFragment fragment;

    public NavigateToBasketAction(AllCommentsFragment allCommentsFragment) {
        this.fragment = allCommentsFragment;
    }

    @Override
    public final Object invoke() {
        BaseAnalyticsFragment baseAnalyticsFragment = this.fragment;
        app.navigation2.AppNavigator appNavigator = baseAnalyticsFragment.getNavigator();
        androidx.navigation.NavController analyticsComponent = baseAnalyticsFragment.getAnalyticsComponent();
        // Turns the basket destination into a route string; the fragment's navigator must be an
        // AppNavigatorImpl, or the cast on the next line throws ClassCastException.
        String route = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.Basket.INSTANCE);
        ((com.lcw.navigation.AppNavigatorImpl) appNavigator).navigateToRoute(analyticsComponent, route);
        return kotlin.Unit.INSTANCE;
    }
}
