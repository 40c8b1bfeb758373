/*
 * Callback that, when invoked, routes the fragment's navigator to the basket screen with the
 * fragment's analytics component, then returns Unit.
 */
package app.calberel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.google.android.play.core.appupdate.b_2;
import com.lcw.navigation.ScreenDestination;

public final class NavigateToBasket implements Function0 {
    public final CalbeRelFragment fragment;

    public NavigateToBasket(CalbeRelFragment calbeRelFragment) {
        this.fragment = calbeRelFragment;
    }

    @Override
    public final Object invoke() {
        // Reads the navigator when invoke runs, not at construction.
        this.fragment.getNavigator().navigateToRoute(this.fragment.getAnalyticsComponent(), b_2.f(ScreenDestination.Basket.INSTANCE));
        return Unit.INSTANCE;
    }
}
