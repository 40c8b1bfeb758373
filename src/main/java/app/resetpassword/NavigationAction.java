/*
 * Maps an index to one navigation step for the reset-password fragment, fixed when it is built and
 * run through invoke. Each branch reads the navigator and analytics component from the fragment at
 * call time.
 */
package app.resetpassword;

import app.navigation2.AppNavigator;

import com.lcw.navigation.AppNavigatorImpl;
import com.lcw.navigation.ScreenDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class NavigationAction implements Function0 {
    public final int index;
    public final ResetPasswordFragment owner;
    public NavigationAction(ResetPasswordFragment resetPasswordFragment, int i) {
        this.index = i;
        this.owner = resetPasswordFragment;
    }


    @Override
    public final Object invoke() {
        // Index 0 goes up and 1 opens ForgotPassword. Indexes 2 and 3 open Auth with first
        // argument 0 or 3, 4 opens OrderTracking, and 5 opens Help; any other index goes to the
        // top-level Region screen.
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        ResetPasswordFragment resetPasswordFragment = this.owner;
        switch (i) {
            case 0:
              // Cases 0 and default cast the navigator to AppNavigatorImpl, so a different
              // implementation would throw ClassCastException.
              AppNavigator navigator = resetPasswordFragment.getNavigator();
              ((AppNavigatorImpl) navigator).navigateUp(resetPasswordFragment.getAnalyticsComponent());
              return unit;
            case 1:
                resetPasswordFragment.getNavigator().navigate(resetPasswordFragment.getAnalyticsComponent(), ScreenDestination.ForgotPassword.INSTANCE, false);
                return unit;
            case 2:
                // These two Auth destinations differ only in their first argument.
                resetPasswordFragment.getNavigator().navigate(resetPasswordFragment.getAnalyticsComponent(), new ScreenDestination.Auth(0, false, false, false, null, false, null, false), false);
                return unit;
            case 3:
                resetPasswordFragment.getNavigator().navigate(resetPasswordFragment.getAnalyticsComponent(), new ScreenDestination.Auth(3, false, false, false, null, false, null, false), false);
                return unit;
            case 4:
                resetPasswordFragment.getNavigator().navigate(resetPasswordFragment.getAnalyticsComponent(), new ScreenDestination.OrderTracking(null, null), false);
                return unit;
            case 5:
                resetPasswordFragment.getNavigator().navigate(resetPasswordFragment.getAnalyticsComponent(), ScreenDestination.Help.INSTANCE, false);
                return unit;
            default:
                ((AppNavigatorImpl) resetPasswordFragment.getNavigator()).navigateToTopLevel(resetPasswordFragment.getAnalyticsComponent(), ScreenDestination.Region.INSTANCE);
                return unit;
        }
    }
}
