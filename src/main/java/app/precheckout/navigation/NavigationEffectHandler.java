/*
 * Coroutine lambda that turns each NavigationEvent from the category screen into a navigation call
 * on the CategoryFragment's navigator, and every such call passes the fragment's analytics
 * component. create clones the handler for a new continuation and stores the event in L$0; invoke
 * runs invokeSuspend on that clone and returns d0_2.a. Destinations given as INSTANCE fields go
 * through DefaultNavigator.navigateToRoute with the value b_2.f returns for them. Newly
 * constructed destinations go through AppNavigator.navigate. NavigateBack alone uses navigateUp.
 */
package app.precheckout.navigation;

import android.os.Parcelable;

import app.categories.ui.NavigateBack;
import app.categories.ui.NavigateToAuthSelection;
import app.categories.ui.NavigateToBarcodeSearch;
import app.categories.ui.NavigateToCategory;
import app.categories.ui.NavigateToCombineList;
import app.categories.ui.NavigateToPelriRoProfile;
import app.categories.ui.NavigateToProductList;
import app.categories.ui.NavigateToSearch;
import app.categories.ui.NavigateToSubCategory;
import app.categories.ui.NavigationEvent;
import app.categories.ui.OpenObleTia;
import app.navigation2.AppNavigator;

import com.lcw.feature.precheckout.presentation.favorites.collectionList.AuthTabs;
import com.lcw.navigation.DefaultNavigator;
import com.lcw.navigation.ScreenDestination;

import qv0.d0_2;

public final class NavigationEffectHandler extends xv0.i implements gw0.e_2 {
    public Object L$0;
    public final CategoryFragment this$0;

    /**
     * The fragment is the only state kept across clones; each clone holds its own event in L$0.
     */
    public NavigationEffectHandler(CategoryFragment categoryFragment, vv0.d_2 continuation) {
        this.this$0 = categoryFragment;
        super(2, continuation);
    }

    @Override
    public final vv0.d_2 create(Object obj, vv0.d_2 continuation) {
        NavigationEffectHandler navigationEffectHandler = new NavigationEffectHandler(this.this$0, continuation);
        navigationEffectHandler.L$0 = obj;
        return navigationEffectHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((NavigationEffectHandler) create((NavigationEvent) obj, (vv0.d_2) obj2)).invokeSuspend(d0_2.a);
        return d0_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The event is read from L$0 first, so create must have run on this instance; a handler
        // without a stored event sees null, matches no branch and reaches the final throw.
        NavigationEvent navigationEvent = (NavigationEvent) this.L$0;
        wv0.a coroutineSingletons = wv0.a.COROUTINE_SUSPENDED;
        tt.g_2.k(obj);
        // navigateToRoute requires the navigator to be a DefaultNavigator; any other
        // implementation fails the cast with ClassCastException.
        if (navigationEvent instanceof NavigateToSubCategory) {
            ((DefaultNavigator) this.this$0.getNavigator()).navigateToRoute(this.this$0.getAnalyticsComponent(), com.google.android.play.core.appupdate.b_2.f(ScreenDestination.SubCategory.INSTANCE));
        } else if (navigationEvent instanceof NavigateToCategory) {
            ((DefaultNavigator) this.this$0.getNavigator()).navigateToRoute(this.this$0.getAnalyticsComponent(), com.google.android.play.core.appupdate.b_2.f(ScreenDestination.Category.INSTANCE));
        } else if (navigationEvent instanceof NavigateToProductList) {
            Object companion = ScreenDestination.ProductList.Companion;
            // Only menuNames comes from the event; the other ProductList arguments are fixed.
            AppNavigator.navigate(this.this$0.getNavigator(), this.this$0.getAnalyticsComponent(), new ScreenDestination.ProductList(null, null, null, null, null, null, null, null, null, ((NavigateToProductList) navigationEvent).menuNames, 511, null));
        } else if (navigationEvent instanceof NavigateToSearch) {
            CategoryFragment categoryFragment = this.this$0;
            AppNavigator.navigate(categoryFragment.getNavigator(), categoryFragment.getAnalyticsComponent(), new ScreenDestination.Search(null, null, null, 7, null));
        } else if (navigationEvent instanceof NavigateBack) {
            ((DefaultNavigator) this.this$0.getNavigator()).navigateUp(this.this$0.getAnalyticsComponent());
        } else if (navigationEvent instanceof NavigateToBarcodeSearch) {
            ((DefaultNavigator) this.this$0.getNavigator()).navigateToRoute(this.this$0.getAnalyticsComponent(), com.google.android.play.core.appupdate.b_2.f(ScreenDestination.BarcodeSearch.INSTANCE));
        } else if (navigationEvent instanceof NavigateToCombineList) {
            Object companion = ScreenDestination.CombineList.Companion;
            // CombineList is keyed by the event's viewKey.
            AppNavigator.navigate(this.this$0.getNavigator(), this.this$0.getAnalyticsComponent(), new ScreenDestination.CombineList(((NavigateToCombineList) navigationEvent).viewKey));
        } else if (navigationEvent instanceof NavigateToPelriRoProfile) {
            ((DefaultNavigator) this.this$0.getNavigator()).navigateToRoute(this.this$0.getAnalyticsComponent(), com.google.android.play.core.appupdate.b_2.f(ScreenDestination.PelriRoProfile.INSTANCE));
        } else if (navigationEvent instanceof NavigateToAuthSelection) {
            Object companion = ScreenDestination.Auth.Companion;
            Parcelable.Creator<AuthTabs> creator = AuthTabs.CREATOR;
            // Auth is built only from constants, so every NavigateToAuthSelection opens it with
            // the same arguments.
            AppNavigator.navigate(this.this$0.getNavigator(), this.this$0.getAnalyticsComponent(), new ScreenDestination.Auth(0, false, true, false, null, true, null, false, 216, null));
        } else {
            // Events outside the ten handled types throw ac.a rather than being ignored.
            if (!(navigationEvent instanceof OpenObleTia)) {
                throw new ac.a(0);
            }
            Object companion = ScreenDestination.ObleTia.Companion;
            // The event's redirectUrl is the only argument to ObleTia that is not a constant.
            AppNavigator.navigate(this.this$0.getNavigator(), this.this$0.getAnalyticsComponent(), new ScreenDestination.ObleTia("", ((OpenObleTia) navigationEvent).redirectUrl, null, null, 12, null));
        }
        return d0_2.a;
    }
}
