/*
 * Click action for the auth screen, with the kind number mapped to a target. Kind 0 opens order
 * tracking with no prefilled data, 1 opens help and 2 opens region. Any other kind hands a
 * CardPointInfoSerializer event to the fragment's view model instead of navigating. Every call
 * returns Unit.
 */
package app.auth3;

import app.navigation2.AppNavigator;
import com.lcw.navigation.ScreenDestination;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NavigationAction implements Function0 {

    public final int kind;
    public final AuthFragment fragment;


    public NavigationAction(AuthFragment authFragment, int i) {
        this.kind = i;
        this.fragment = authFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AuthFragment authFragment = this.fragment;
        switch (i) {
            case 0:
                // Both data arguments are null, so order tracking opens empty; the 3 and null are
                // passed as they stand.
                AppNavigator.navigate(authFragment.getNavigator(), authFragment.getAnalyticsComponent(), new ScreenDestination.OrderTracking(null, null, 3, null));
                break;
            case 1:
                AppNavigator.navigate(authFragment.getNavigator(), authFragment.getAnalyticsComponent(), ScreenDestination.Help.INSTANCE);
                break;
            case 2:
                AppNavigator.navigate(authFragment.getNavigator(), authFragment.getAnalyticsComponent(), ScreenDestination.Region.INSTANCE);
                break;
            default:
                authFragment.getViewModel().handle(CardPointInfoSerializer.INSTANCE);
                break;
        }
        return unit;
    }
}
