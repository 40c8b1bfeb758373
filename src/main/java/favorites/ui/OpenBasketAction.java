/*
 * A callback that opens the basket from the favorites fragment: it fetches the fragment's
 * navigator and analytics component, turns ScreenDestination.Basket into a route string, and
 * passes both to navigate.
 */
package favorites.ui;

import app.navigation2.AppNavigator;
import com.lcw.navigation.ScreenDestination;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenBasketAction implements Function0 {
    public final FavoritesFragment fragment;

    public OpenBasketAction(FavoritesFragment favoritesFragment) {
        this.fragment = favoritesFragment;
    }

    public final Object invoke() {
        // The navigator is cast to the concrete navigator class before navigate is called, so any
        // other implementation throws ClassCastException.
        AppNavigator appNavigator = this.fragment.getNavigator();
        c9.e0_2 analyticsComponent = this.fragment.getAnalyticsComponent();
        String route = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.Basket.INSTANCE);
        ((com.lcw.navigation.AppNavigatorImpl) appNavigator).navigate(analyticsComponent, route);
        return Unit.INSTANCE;
    }
}
