/*
 * A no-argument callback bound to a fragment, whose index picks the action. Index 0 navigates up
 * through the app navigator, 1 sends the similar-products intent to the view model, and any other
 * value sends the combine intent. Every path returns Unit.
 */
package app.selectproduct;

import app.nav.NavController;

import com.lcw.navigation.AppNavigatorImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import navigator.AppNavigator;

public final class SearchIndexInvoker implements Function0 {
    public final int index;
    public final SelectProductFragment fragment;

    public SearchIndexInvoker(SelectProductFragment selectProductFragment, int index) {
        this.index = index;
        this.fragment = selectProductFragment;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        SelectProductFragment selectProductFragment = this.fragment;
        switch (index) {
            case 0:
                {
                    // The navigator is cast to AppNavigatorImpl, so any other navigator
                    // implementation throws ClassCastException here.
                    AppNavigator appNavigator = selectProductFragment.getNavigator();
                    NavController navController = selectProductFragment.getNavController();
                    ((AppNavigatorImpl) appNavigator).navigateUp(navController);
                    return unit;
                }
            case 1:
                {
                    selectProductFragment.getViewModel().handleIntent(SimilarProductsClick.INSTANCE);
                    return unit;
                }
            default:
                {
                    // Default branch, so indexes of 2 and above, and negative ones, all send the
                    // combine click.
                    selectProductFragment.getViewModel().handleIntent(CombineClick.INSTANCE);
                    return unit;
                }
        }
    }
}
