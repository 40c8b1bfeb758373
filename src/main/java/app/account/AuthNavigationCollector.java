package app.account;

import app.file.IllegalBranchException;
import app.navigation2.AppNavigator;
import app.util.sync.AuthTabHelper;

import app.nav.e0_2;

import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs;
import com.lcw.navigation.ScreenDestination;

import qv0.d0_2;

public final class AuthNavigationCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final MyAccountFragment fragment;

    public AuthNavigationCollector(MyAccountFragment myAccountFragment) {
        this.fragment = myAccountFragment;
    }

    @Override
    public final Object c(Object obj, vv0.d_2 continuation) {
        // Anything that is not an AddressListEvent fails this cast. Only null reaches the check
        // below and raises IllegalBranchException.
        AddressListEvent addressListEvent = (AddressListEvent) obj;
        if (!(addressListEvent instanceof AddressListEvent)) {
            throw new IllegalBranchException(0);
        }
        // The event's contents are never read. Every value leads to the same auth screen, opened
        // through popToAndNavigate.
        MyAccountFragment myAccountFragment = this.fragment;
        AppNavigator appNavigator = myAccountFragment.getNavigator();
        e0_2 navController = myAccountFragment.getAnalyticsComponent();
        ScreenDestination.Auth.Companion companion = ScreenDestination.Auth.Companion;
        AuthTabHelper authTabHelper = AuthTabs.c;
        ((com.lcw.navigation.AppNavigatorImpl) appNavigator).popToAndNavigate(navController, 1, new ScreenDestination.Auth(0, false, false, false, null, false, null, false, 248, null));
        return d0_2.a;
    }
}
