/*
 * Zero-argument action bound to a SearchResultFragment, with kind choosing what it does. Kinds 0
 * and 1 call the navigator and return Unit. Any other kind returns a newly built
 * ProductBoxAdapter, so what invoke returns depends on kind.
 */
package app.product.state;

import app.checkout.address.DispatchingLambda;
import app.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import productbox.ProductBoxAdapter;
import kotlin.Unit;

public final class ProductViewModelAction implements Function0 {
    // 0 and 1 are the two navigation actions; any other value builds the product adapter.
    public final int kind;
    public final SearchResultFragment fragment;

    public ProductViewModelAction(SearchResultFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        Unit unit = Unit.INSTANCE;
        SearchResultFragment fragment = this.fragment;
        switch (k) {
            case 0: {
                // getNavigator() is cast to AppNavigatorImpl. Any other navigator implementation
                // throws ClassCastException here and in the next case.
                KProperty[] kPropertyArr = SearchResultFragment.bindingProperties;
                ((com.lcw.navigation.AppNavigatorImpl) fragment.getNavigator()).popBackStackTwice(fragment.getAnalyticsComponent());
                return unit;
            }
            case 1: {
                // Unlike kind 0, this makes a single navigateUp call. Both cases pass the
                // fragment's analytics component.
                KProperty[] kPropertyArr = SearchResultFragment.bindingProperties;
                ((com.lcw.navigation.AppNavigatorImpl) fragment.getNavigator()).navigateUp(fragment.getAnalyticsComponent());
                return unit;
            }
            default: {
                KProperty[] kPropertyArr = SearchResultFragment.bindingProperties;
                // The adapter gets four FilterUiBase callbacks, numbered 0 to 3, all on the same
                // fragment. The list strings are the labels flow's value at build time, so later
                // flow values are not passed in by this call.
                return new ProductBoxAdapter(
                        new DispatchingLambda(fragment, 12),
                        new FilterUiBase(fragment, 0),
                        new FilterUiBase(fragment, 1),
                        new FilterUiBase(fragment, 2),
                        new FilterUiBase(fragment, 3),
                        ((ViewState) fragment.getViewModel().labelsState.flow.getValue()).listAdapterStrings,
                        64
                );
            }
        }
    }
}
