/*
 * Suspend lambda that turns one NavigationEvent2 into a single navigation call on a
 * CategoriesFragment's navigator. create makes a new handler that holds the event, and invoke does
 * that and then runs the new handler's body at once. invokeSuspend tests the event's type in a
 * fixed order, taking the navigator from getNavigator and the NavController from
 * getAnalyticsComponent. Depending on the branch it calls navigateToTopLevel, navigateToRoute,
 * popBackStackTwice or Navigator.navigate$default with a ScreenDestination built from the event's
 * fields or from constants. An event that matches no branch throws IllegalBranchException.
 */
package app.categories.ui;

import android.os.Parcelable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.file.IllegalBranchException;
import app.nav.NavController;
import app.navigation2.Navigator;
import kotlin.ResultKt;

import com.lcw.feature.precheckout.presentation.favorites.collectionList.AuthTabs;
import com.lcw.navigation.AppNavigatorImpl;
import com.lcw.navigation.ScreenDestination;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.coroutines.internal.LambdaBase;

public final class NavigationHandler extends LambdaBase implements Function2<Object, Object, Object> {

    /**
     * Set only by create; a handler built straight from the constructor keeps it null, and a null
     * event fails every instanceof test below.
     */
    public Object event;
    public final CategoriesFragment navigator;

    public NavigationHandler(CategoriesFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.navigator = fragment;
    }

    @Override  // app.coroutines.internal.LambdaBase
    public final Continuation create(Object value, Continuation continuation) {
        NavigationHandler handler = new NavigationHandler(this.navigator, continuation);
        handler.event = value;
        return handler;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The casts run first, so a value that is not a NavigationEvent2 throws ClassCastException
        // before any navigation.
        NavigationHandler handler = (NavigationHandler)this.create(((NavigationEvent2)value), ((Continuation)continuation));
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it runs to the end here and invoke always answers
        // Unit.
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override  // app.coroutines.internal.LambdaBase
    public final Object invokeSuspend(Object result) {
        NavigationEvent2 navigationEvent = (NavigationEvent2)this.event;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before the event is read.
        ResultKt.throwOnFailure(result);
        CategoriesFragment fragment = this.navigator;
        if(navigationEvent instanceof NavigateToSubCategory) {
            Navigator screenNavigator = fragment.getNavigator();
            NavController navController = fragment.getAnalyticsComponent();
            // Sub-category goes through navigateToTopLevel with the destination object, while the
            // category branch below builds a route string.
            ScreenDestination.SubCategory category = ScreenDestination.SubCategory.INSTANCE;
            ((AppNavigatorImpl) screenNavigator).navigateToTopLevel(navController, category);
        }
        else if(navigationEvent instanceof NavigateToCategory) {
            Navigator screenNavigator = fragment.getNavigator();
            NavController navController = fragment.getAnalyticsComponent();
            String categoryRoute = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.Category.INSTANCE);
            ((AppNavigatorImpl) screenNavigator).navigateToRoute(navController, categoryRoute);
        }
        else if(navigationEvent instanceof NavigateToProductList) {
            Navigator screenNavigator = fragment.getNavigator();
            NavController navController = fragment.getAnalyticsComponent();
            Object companion = ScreenDestination.ProductList.Companion;
            // ProductList receives only the event's menuNames; every other argument shown is null.
            ArrayList menuNames = ((NavigateToProductList)navigationEvent).menuNames;
            Navigator.navigate$default(screenNavigator, navController, new ScreenDestination.ProductList(null, null, null, null, null, null, null, null, null, menuNames, 511, null));
        }
        else if(navigationEvent instanceof NavigateToSearch) {
            // Passes the Search destination object to Navigator.navigate$default, whereas
            // NavigationAction reaches search through navigateToRoute.
            Navigator.navigate$default(fragment.getNavigator(), fragment.getAnalyticsComponent(), new ScreenDestination.Search(null, null, null, 7, null));
        }
        else if(navigationEvent instanceof NavigateUp) {
            Navigator screenNavigator = fragment.getNavigator();
            NavController navController = fragment.getAnalyticsComponent();
            ((AppNavigatorImpl) screenNavigator).popBackStackTwice(navController);
        }
        else if(navigationEvent instanceof NavigationEvent && !(navigationEvent instanceof NavigateToCombineList) && !(navigationEvent instanceof OpenObleTia)) {
            // Any other NavigationEvent goes to barcode search. NavigateToCombineList and
            // OpenObleTia are excluded so that this earlier test cannot take them away from their
            // own branches below.
            Navigator screenNavigator = fragment.getNavigator();
            NavController navController = fragment.getAnalyticsComponent();
            String barcodeSearchRoute = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.BarcodeSearch.INSTANCE);
            ((AppNavigatorImpl) screenNavigator).navigateToRoute(navController, barcodeSearchRoute);
        }
        else if(navigationEvent instanceof NavigateToCombineList) {
            Navigator screenNavigator = fragment.getNavigator();
            NavController navController = fragment.getAnalyticsComponent();
            Object companion = ScreenDestination.CombineList.Companion;
            // CombineList is built from the event's viewKey alone.
            String viewKey = ((NavigateToCombineList)navigationEvent).viewKey;
            Navigator.navigate$default(screenNavigator, navController, new ScreenDestination.CombineList(viewKey));
        }
        else if(navigationEvent instanceof NavigateToPelriRoProfile) {
            Navigator screenNavigator = fragment.getNavigator();
            NavController navController = fragment.getAnalyticsComponent();
            String pelriRoRoute = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.PelriRoProfile.INSTANCE);
            ((AppNavigatorImpl) screenNavigator).navigateToRoute(navController, pelriRoRoute);
        }
        else if(navigationEvent instanceof NavigateToAuthSelection) {
            Navigator screenNavigator = fragment.getNavigator();
            NavController navController = fragment.getAnalyticsComponent();
            Object companion = ScreenDestination.Auth.Companion;
            Parcelable.Creator<AuthTabs> creator = AuthTabs.CREATOR;
            // Built from constants only, and NavigateToAuthSelection has no fields, so every such
            // event opens the same Auth destination.
            Navigator.navigate$default(screenNavigator, navController, new ScreenDestination.Auth(0, false, true, false, null, true, null, false, 0xD8, null));
        }
        else {
            if(!(navigationEvent instanceof OpenObleTia)) {
                // Any type not listed above, or a null event, ends here with
                // IllegalBranchException(0).
                throw new IllegalBranchException(0);
            }
            Navigator screenNavigator = fragment.getNavigator();
            NavController navController = fragment.getAnalyticsComponent();
            Object companion = ScreenDestination.ObleTia.Companion;
            // The event's redirectUrl becomes ObleTia's second argument.
            String redirectUrl = ((OpenObleTia)navigationEvent).redirectUrl;
            Navigator.navigate$default(screenNavigator, navController, new ScreenDestination.ObleTia("", redirectUrl, null, null, 12, null));
        }
        return Unit.INSTANCE;
    }
}
