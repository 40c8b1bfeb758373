/*
 * Maps an int kind to one product list screen action run on the bound fragment. Kinds 0 to 11
 * navigate, send a fixed action object to the view model, or scroll the list, and return Unit;
 * kind 12 and every other kind instead build and return a list adapter, so callers must know which
 * kinds yield an adapter. The fragment supplies the navigator, NavController, view model and
 * binding each action uses.
 */
package productlist;

import productdetail.adapters.ProductBoxAdapter;
import productdetail.adapters.QuickFilterAdapter;
import androidx.navigation.NavController;
import app.navigation2.AppNavigator;
import com.lcw.navigation.ScreenDestination;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.support3.CommonUtilsKt;
import app.util.BundleFactory;

import java.util.Map;

public final class ProductListActions implements Function0 {
    public final int kind;
    public final ProductListFragment screen;

    public ProductListActions(ProductListFragment productListFragment, int kind) {
        this.kind = kind;
        this.screen = productListFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ProductListFragment productListFragment = this.screen;
        switch (kind) {
            case 0: {
                AppNavigator navigator = productListFragment.getNavigator();
                NavController analyticsComponent = productListFragment.getAnalyticsComponent();
                // Kind 0 opens the basket route.
                String route = ScreenDestination.Basket.INSTANCE.toRoute();
                navigator.navigateToRoute(analyticsComponent, route);
                return unit;
            }
            case 1: {
                AppNavigator navigator = productListFragment.getNavigator();
                NavController analyticsComponent = productListFragment.getAnalyticsComponent();
                // Kinds 1 and 11 both only navigate up, with no fragment result.
                navigator.navigateUp(analyticsComponent);
                return unit;
            }
            case 2: {
                // Kinds 2, 5, 6, 8, 9 and 10 each pass a singleton action to the view model's
                // handleAction and do nothing else.
                productListFragment.getViewModel().handleAction(SupplierInfoClick.INSTANCE);
                return unit;
            }
            case 3: {
                Pair[] pairs = new Pair[1];
                Boolean value = Boolean.TRUE;
                pairs[0] = new Pair("search_result_need_to_focus_search_text", value);
                // The result is set under search_request_key with a focus-search-text flag before
                // navigating up; kind 4 uses the same key with a clear-text flag instead.
                CommonUtilsKt.setFragmentResult(BundleFactory.fromPairs(pairs), productListFragment, "search_request_key");
                AppNavigator navigator = productListFragment.getNavigator();
                NavController analyticsComponent = productListFragment.getAnalyticsComponent();
                navigator.navigateUp(analyticsComponent);
                return unit;
            }
            case 4: {
                Pair[] pairs = new Pair[1];
                Boolean value = Boolean.TRUE;
                pairs[0] = new Pair("search_result_need_to_clear_text", value);
                CommonUtilsKt.setFragmentResult(BundleFactory.fromPairs(pairs), productListFragment, "search_request_key");
                AppNavigator navigator = productListFragment.getNavigator();
                NavController analyticsComponent = productListFragment.getAnalyticsComponent();
                navigator.navigateUp(analyticsComponent);
                return unit;
            }
            case 5: {
                productListFragment.getViewModel().handleAction(OnFilterClick.INSTANCE);
                return unit;
            }
            case 6: {
                productListFragment.getViewModel().handleAction(OnClearFiltersClick.INSTANCE);
                return unit;
            }
            case 7: {
                // Scrolls smoothly back to the first item, position 0.
                productListFragment.getBinding().getRvProductList().smoothScrollToPosition(0);
                return unit;
            }
            case 8: {
                productListFragment.getViewModel().handleAction(OnSpecialViewClick.INSTANCE);
                return unit;
            }
            case 9: {
                productListFragment.getViewModel().handleAction(OnDoubleViewClick.INSTANCE);
                return unit;
            }
            case 10: {
                productListFragment.getViewModel().handleAction(OnGalleryViewClick.INSTANCE);
                return unit;
            }
            case 11: {
                AppNavigator navigator = productListFragment.getNavigator();
                NavController analyticsComponent = productListFragment.getAnalyticsComponent();
                navigator.navigateUp(analyticsComponent);
                return unit;
            }
            case 12: {
                // Result handler kind 1 goes to this adapter; the quick filter adapter below gets
                // kind 2.
                ListingResultHandler resultHandler = new ListingResultHandler(productListFragment, 1);
                ListingClickHandler clickHandler = new ListingClickHandler(productListFragment, 0);
                ListingClickHandler clickHandler2 = new ListingClickHandler(productListFragment, 1);
                ListingClickHandler clickHandler3 = new ListingClickHandler(productListFragment, 2);
                ListingClickHandler clickHandler4 = new ListingClickHandler(productListFragment, 3);
                // The adapter strings are read once, from the listing state's current value, when
                // this adapter is built.
                Map adapterStrings = productListFragment.getViewModel().listingState.state.getValue().getListAdapterStrings();
                ViewMode listingKind = ViewMode.SPECIAL;
                // Four click handlers of kinds 0 to 3 go to the constructor in that order; kind 5
                // is kept for the long click set next.
                ProductBoxAdapter adapter = new ProductBoxAdapter(resultHandler, (Function1) clickHandler, (Function1) clickHandler2, (Function1) clickHandler3, (Function1) clickHandler4, adapterStrings);
                // A long press on a product opens its quick look.
                adapter.setLongClick((Function1) new ListingClickHandler(productListFragment, 5));
                return adapter;
            }
            default: {
                // Any kind above 12 or below 0 also reaches here and gets a QuickFilterAdapter
                // wired with result handler kind 2 and click handler kind 4.
                ListingResultHandler resultHandler = new ListingResultHandler(productListFragment, 2);
                ListingClickHandler clickHandler = new ListingClickHandler(productListFragment, 4);
                return new QuickFilterAdapter(resultHandler, clickHandler);
            }
        }
    }
}
