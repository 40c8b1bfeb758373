/*
 * Zero-argument action bound to a CategoriesFragment. The caseIndex fixed at construction chooses
 * what invoke does. Case 0 builds a CategoryAdapter around a DispatchLambda on the fragment and
 * returns the adapter. Cases 1, 2 and any other value navigate through the fragment's navigator to
 * the search, barcode search and speech search routes, and return Unit.
 */
package app.categories.ui;

import app.callbacks.DispatchLambda;
import app.category.CategoryAdapter;
import app.nav.NavController;
import app.navigation2.Navigator;

import com.lcw.navigation.AppNavigatorImpl;
import com.lcw.navigation.ScreenDestination;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NavigationAction implements Function0 {

    /**
     * Only 0, 1 and 2 have their own branch; any other value, negatives included, falls to the
     * speech search route.
     */
    public final int caseIndex;

    public final CategoriesFragment navigator;

    public NavigationAction(CategoriesFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navigator = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        CategoriesFragment fragment = this.navigator;
        Unit unit = Unit.INSTANCE;
        switch(i) {
            case 0: {
                return new CategoryAdapter(new DispatchLambda(fragment, 14));
            }
            case 1: {
                Navigator screenNavigator = fragment.getNavigator();
                // The NavController handed to the navigator comes from the fragment's
                // getAnalyticsComponent.
                NavController navController = fragment.getAnalyticsComponent();
                // Requires the fragment's navigator to be an AppNavigatorImpl; the cast on the
                // next call throws ClassCastException otherwise, as in the two branches below.
                String searchRoute = com.google.android.play.core.appupdate.b_2.f(new ScreenDestination.Search(null, null, null, 7, null));
                ((AppNavigatorImpl) screenNavigator).navigateToRoute(navController, searchRoute);
                return unit;
            }
            case 2: {
                Navigator screenNavigator = fragment.getNavigator();
                NavController navController = fragment.getAnalyticsComponent();
                String barcodeSearchRoute = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.BarcodeSearch.INSTANCE);
                ((AppNavigatorImpl) screenNavigator).navigateToRoute(navController, barcodeSearchRoute);
                return unit;
            }
            default: {
                Navigator screenNavigator = fragment.getNavigator();
                NavController navController = fragment.getAnalyticsComponent();
                String speechSearchRoute = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.SpeechSearch.INSTANCE);
                ((AppNavigatorImpl) screenNavigator).navigateToRoute(navController, speechSearchRoute);
                return unit;
            }
        }
    }
}
