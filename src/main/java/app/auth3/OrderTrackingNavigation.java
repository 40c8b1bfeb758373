/*
 * Action that opens order tracking prefilled with the email and phone number from an
 * order-without-account error. It holds the fragment and the event, acts only when invoked, and
 * returns Unit.
 */
package app.auth3;

import app.analytics.fragment.BaseAnalyticsFragment;
import app.navigation2.AppNavigator;
import com.lcw.navigation.ScreenDestination;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OrderTrackingNavigation implements Function0 {

    public final AuthFragment fragment;
    public final SetResult event;

    public OrderTrackingNavigation(AuthFragment authFragment, SetResult setResult) {
        this.fragment = authFragment;
        this.event = setResult;
    }

    @Override
    public final Object invoke() {
        // AuthFragment is used through BaseAnalyticsFragment, which supplies the navigator and the
        // analytics component.
        BaseAnalyticsFragment authFragment = this.fragment;
        // This cast throws unless the event is a ShowOrderWithoutAccountError. The route takes
        // the email first, then the phone number.
        ShowOrderWithoutAccountError error = (ShowOrderWithoutAccountError) this.event;
        AppNavigator.navigate(authFragment.getNavigator(), authFragment.getAnalyticsComponent(), new ScreenDestination.OrderTracking(error.getEmail(), error.getPhoneNumber()));
        return Unit.INSTANCE;
    }
}
