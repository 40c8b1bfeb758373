/*
 * Collects account events from a flow and acts only on the log-out event, which sends the user to
 * the authentication screen. Each emit reads the navigator and NavController from the fragment
 * held in the field at the moment of the call.
 */
package app.account;

import app.file.IllegalBranchException;
import app.navigation2.AppNavigator;
import androidx.navigation.NavController;

import com.lcw.navigation.ScreenDestination;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AuthNavigationCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final MyAccountFragment fragment;

    public AuthNavigationCollector(MyAccountFragment myAccountFragment) {
        this.fragment = myAccountFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Anything that is not the log-out event raises IllegalBranchException.
        if (!(obj instanceof AccountEvent.LoggedOut)) {
            throw new IllegalBranchException(0);
        }
        // On log-out, popToAndNavigate receives the fragment's NavController and a fresh Auth
        // destination whose flags are all false and whose object fields are null; Unit.INSTANCE is
        // then returned, so emit completes without suspending.
        MyAccountFragment myAccountFragment = this.fragment;
        AppNavigator appNavigator = myAccountFragment.getNavigator();
        NavController navController = myAccountFragment.getAnalyticsComponent();
        ((com.lcw.navigation.AppNavigatorImpl) appNavigator).popToAndNavigate(navController, 1, new ScreenDestination.Auth(0, false, false, false, null, false, null, false));
        return Unit.INSTANCE;
    }
}
