package product.filter;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.file.IllegalBranchException;
import androidx.navigation.NavController;
import app.navigation2.AppNavigator;
import app.support3.CommonUtilsKt;

import com.lcw.navigation.ScreenDestination;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that turns each FilterEvent into a fragment result with back navigation, a bottom
 * sheet or a scroll. Unhandled event types throw.
 */
public final class FilterResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final FilterFragment fragment;

    public FilterResultHandler(FilterFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        FilterResultHandler handler = new FilterResultHandler(this.fragment, continuation);
        handler.input = input;
        return handler;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        FilterResultHandler handler = (FilterResultHandler) create((FilterEvent) event, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        FilterEvent event = (FilterEvent) this.input;
        ResultKt.throwOnFailure(result);
        if (event instanceof ReturnToProductListWithBundle) {
            // The result is set before navigating up, so it is already pending when the product
            // list comes back.
            Bundle bundle = new Bundle();
            ReturnToProductListWithBundle returnEvent = (ReturnToProductListWithBundle) event;
            Iterable products = (Iterable) returnEvent.getProductList();
            // putParcelableArrayList takes an ArrayList, so each list is placed in a new
            // ArrayList.
            ArrayList productList = new ArrayList<>();
            CollectionsKt.toCollection(products, productList);
            bundle.putParcelableArrayList("Products", productList);
            // These key strings are the contract with the PRODUCT_LIST_RESULT_LISTENER receiver
            // and must stay in sync with it.
            bundle.putInt("ProductCount", returnEvent.getProductCount());
            bundle.putParcelableArrayList("FilterOptions", (ArrayList) returnEvent.getFilterOptions());
            bundle.putParcelableArrayList("AppliedFilters", (ArrayList) returnEvent.getAppliedFilters());
            bundle.putInt("MIN_PRICE", returnEvent.getMinPrice());
            bundle.putInt("MAX_PRICE", returnEvent.getMaxPrice());
            bundle.putString("PRICE_RANGE", returnEvent.getPriceRange());
            bundle.putParcelableArrayList("QuickFilters", new ArrayList<>((Collection) returnEvent.getQuickFilters()));
            bundle.putParcelableArrayList("SelectedFiltersInfo", new ArrayList<>((Collection) returnEvent.getSelectedFiltersInfo()));
            bundle.putStringArrayList("PERSONA_FILTER_KEYS", new ArrayList<>((Collection) returnEvent.getPersonalFilterKeys()));
            bundle.putString("ResponseKey", returnEvent.getResponseKey());
            bundle.putParcelableArrayList("FILTER_EXPANDABLE_OPTIONS", (ArrayList) returnEvent.getExpandableFilterList());
            bundle.putString("SortingOptions", returnEvent.getSort());
            bundle.putInt("userSelectedMinPrice", returnEvent.getUserSelectedMinPrice());
            bundle.putInt("userSelectedMaxPrice", returnEvent.getUserSelectedMaxPrice());
            CommonUtilsKt.setFragmentResult(bundle, this.fragment, "PRODUCT_LIST_RESULT_LISTENER");
            AppNavigator appNavigator = this.fragment.getNavigator();
            NavController navController = this.fragment.getAnalyticsComponent();
            ((com.lcw.navigation.AppNavigatorImpl) appNavigator).navigateUp(navController);
        } else if (event instanceof FilterEffect.Close) {
            // Only navigates back and sends no result.
            AppNavigator appNavigator2 = this.fragment.getNavigator();
            NavController navController2 = this.fragment.getAnalyticsComponent();
            ((com.lcw.navigation.AppNavigatorImpl) appNavigator2).navigateUp(navController2);
        } else if (event instanceof OpenSortInformationBottomSheet) {
            String sortingInfoUrl = ((OpenSortInformationBottomSheet) event).getSortingInfoUrl();
            // Opens the sorting information page in a web view bottom sheet.
            AppNavigator.navigateTo(this.fragment.getNavigator(), this.fragment.getAnalyticsComponent(), new ScreenDestination.WebViewBottomSheet("", sortingInfoUrl, false, Boolean.FALSE));
        } else {
            // Any event type not handled above is treated as a programming error.
            if (!(event instanceof ScrollToErrorPrice)) {
                throw new IllegalBranchException(0);
            }
            RecyclerView.LayoutManager layoutManager = this.fragment.getBinding().getRecyclerView().getLayoutManager();
            LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
            if (linearLayoutManager != null) {
                // Offset 0 puts the price row at the top. Nothing scrolls if the manager is not
                // linear.
                linearLayoutManager.scrollToPositionWithOffset(((ScrollToErrorPrice) event).position, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
