/*
 * One class serves every menu entry: the index given at construction picks the action that invoke
 * runs, so each instance can be passed wherever a no-argument function is expected. Most branches
 * first report a fixed label through the fragment's dispatchCoupon, then navigate with the
 * fragment's navigator and NavController. Branch 11 opens a log-out dialog whose confirm callback
 * is another instance with index 4, which hands BasketArgs.INSTANCE to the view model. Every
 * branch returns Unit.INSTANCE.
 */
package app.account;

import app.logout.LogoutDialogFragment;
import app.navigation2.AppNavigator;

import androidx.navigation.NavController;

import com.lcw.navigation.ScreenDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MenuItemAction implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 12 have their own cases, and any other value, such
     * as 13 or -1, falls to the default branch.
     */
    public final int index;
    /**
     * Supplies the navigator, NavController, view model and child fragment manager; its getters
     * are called on each invoke, not at construction.
     */
    public final MyAccountFragment fragment;

    public MenuItemAction(MyAccountFragment myAccountFragment, int n) {
        this.index = n;
        this.fragment = myAccountFragment;
    }

    @Override
    public final Object invoke() {
        // Cases 0, 9 and 10 pass a destination object to the static AppNavigator.navigateTo. The
        // other navigation cases turn the destination into a string with b_2.f and pass it to
        // navigateToRoute on the navigator cast to AppNavigatorImpl, so any other navigator class
        // would make the cast throw ClassCastException.
        switch (this.index) {
            case 0: {
                MyAccountFragment myAccountFragment = this.fragment;
                // The label is dispatched before navigating, so it is sent even if the navigation
                // call then fails.
                myAccountFragment.dispatchCoupon("Kullan\u0131c\u0131 Bilgilerim");
                // UserInfo is built fresh with all four arguments null, whereas most other
                // branches use shared INSTANCE destinations.
                AppNavigator.navigateTo(myAccountFragment.getNavigator(), myAccountFragment.getAnalyticsComponent(), new ScreenDestination.UserInfo(null, null, null, null));
                break;
            }
            case 1: {
                MyAccountFragment myAccountFragment = this.fragment;
                myAccountFragment.dispatchCoupon("Hediye Kard\u0131m");
                AppNavigator appNavigator = myAccountFragment.getNavigator();
                NavController navController = myAccountFragment.getAnalyticsComponent();
                String string = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.MyGiftCard.INSTANCE);
                ((com.lcw.navigation.AppNavigatorImpl) appNavigator).navigateToRoute(navController, string);
                break;
            }
            case 2: {
                MyAccountFragment myAccountFragment = this.fragment;
                myAccountFragment.dispatchCoupon("Bildirimler");
                AppNavigator appNavigator = myAccountFragment.getNavigator();
                NavController navController = myAccountFragment.getAnalyticsComponent();
                String string = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.Notifications.INSTANCE);
                ((com.lcw.navigation.AppNavigatorImpl) appNavigator).navigateToRoute(navController, string);
                break;
            }
            case 3: {
                MyAccountFragment myAccountFragment = this.fragment;
                myAccountFragment.dispatchCoupon("\u015eifre De\u011fi\u015fikli\u011fim");
                AppNavigator appNavigator = myAccountFragment.getNavigator();
                NavController navController = myAccountFragment.getAnalyticsComponent();
                String string = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.ChangePassword.INSTANCE);
                ((com.lcw.navigation.AppNavigatorImpl) appNavigator).navigateToRoute(navController, string);
                break;
            }
            case 4: {
                MyAccountFragment myAccountFragment = this.fragment;
                // This branch dispatches no label and does not navigate. It is the action run when
                // the log-out dialog is confirmed, as wired in case 11.
                myAccountFragment.getViewModel().onAction(BasketArgs.INSTANCE);
                break;
            }
            case 5: {
                MyAccountFragment myAccountFragment = this.fragment;
                myAccountFragment.dispatchCoupon("De\u011ferlendirmelerim");
                AppNavigator appNavigator = myAccountFragment.getNavigator();
                NavController navController = myAccountFragment.getAnalyticsComponent();
                String string = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.Evaluations.INSTANCE);
                ((com.lcw.navigation.AppNavigatorImpl) appNavigator).navigateToRoute(navController, string);
                break;
            }
            case 6: {
                MyAccountFragment myAccountFragment = this.fragment;
                myAccountFragment.dispatchCoupon("\u0130ndirimlerim");
                AppNavigator appNavigator = myAccountFragment.getNavigator();
                NavController navController = myAccountFragment.getAnalyticsComponent();
                String string = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.MyDiscounts.INSTANCE);
                ((com.lcw.navigation.AppNavigatorImpl) appNavigator).navigateToRoute(navController, string);
                break;
            }
            case 7: {
                MyAccountFragment myAccountFragment = this.fragment;
                myAccountFragment.dispatchCoupon("Kay\u0131tl\u0131 Kartlar\u0131m");
                AppNavigator appNavigator = myAccountFragment.getNavigator();
                NavController navController = myAccountFragment.getAnalyticsComponent();
                String string = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.MySavedCards.INSTANCE);
                ((com.lcw.navigation.AppNavigatorImpl) appNavigator).navigateToRoute(navController, string);
                break;
            }
            case 8: {
                MyAccountFragment myAccountFragment = this.fragment;
                myAccountFragment.dispatchCoupon("Sipari\u015flerim / \u0130adelerim");
                AppNavigator appNavigator = myAccountFragment.getNavigator();
                NavController navController = myAccountFragment.getAnalyticsComponent();
                String string = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.OrderList.INSTANCE);
                ((com.lcw.navigation.AppNavigatorImpl) appNavigator).navigateToRoute(navController, string);
                break;
            }
            case 9: {
                MyAccountFragment myAccountFragment = this.fragment;
                myAccountFragment.dispatchCoupon("Yard\u0131m");
                // Help and Region go through the static navigateTo like case 0, using their shared
                // INSTANCE destinations.
                AppNavigator.navigateTo(myAccountFragment.getNavigator(), myAccountFragment.getAnalyticsComponent(), ScreenDestination.Help.INSTANCE);
                break;
            }
            case 10: {
                MyAccountFragment myAccountFragment = this.fragment;
                myAccountFragment.dispatchCoupon("\u00dclke/B\u00f6lge");
                AppNavigator.navigateTo(myAccountFragment.getNavigator(), myAccountFragment.getAnalyticsComponent(), ScreenDestination.Region.INSTANCE);
                break;
            }
            case 11: {
                final MyAccountFragment myAccountFragment = this.fragment;
                final LogoutDialogFragment.Companion companion = LogoutDialogFragment.Companion;
                // A new dialog is created on each invoke, and no label is dispatched for this
                // entry. Its onConfirm is a MenuItemAction for the same fragment with index 4, so
                // confirming runs the view-model branch.
                final LogoutDialogFragment cameraInjector = new LogoutDialogFragment();
                cameraInjector.onConfirm = new MenuItemAction(myAccountFragment, 4);
                // The dialog is shown through the fragment's child fragment manager under a fixed
                // tag, which can be used to find it in that manager.
                cameraInjector.show(myAccountFragment.getChildFragmentManager(), "LogoutDialogFragment");
                break;
            }
            case 12: {
                MyAccountFragment myAccountFragment = this.fragment;
                myAccountFragment.dispatchCoupon("LCW C\u00fczdan\u0131m");
                AppNavigator appNavigator = myAccountFragment.getNavigator();
                NavController navController = myAccountFragment.getAnalyticsComponent();
                String string = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.BriroDex.INSTANCE);
                ((com.lcw.navigation.AppNavigatorImpl) appNavigator).navigateToRoute(navController, string);
                break;
            }
            // Any index outside 0 to 12 lands here and opens the address list after dispatching
            // its label.
            default: {
                MyAccountFragment myAccountFragment = this.fragment;
                myAccountFragment.dispatchCoupon("Adreslerim");
                AppNavigator appNavigator = myAccountFragment.getNavigator();
                NavController navController = myAccountFragment.getAnalyticsComponent();
                String string = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.AddressList.INSTANCE);
                ((com.lcw.navigation.AppNavigatorImpl) appNavigator).navigateToRoute(navController, string);
            }
        }
        // Every path returns Unit.INSTANCE, since Function0 must produce a value.
        return Unit.INSTANCE;
    }
}
