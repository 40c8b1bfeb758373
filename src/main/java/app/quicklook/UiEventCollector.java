package app.quicklook;

import android.os.Bundle;

import app.core2.CommonHelper;
import app.file.IllegalBranchException;
import app.navigation2.AppNavigator;
import app.productdetail.SimilarProductsBottomSheet;
import app.support3.CommonUtilsKt;
import app.util.BundleFactory;

import androidx.lifecycle.v0_2;

import com.lcw.feature.view.size.SizeComponentView;
import com.lcw.navigation.ScreenDestination;
import com.lcw.widget.LcwRecyclerView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Handles one UiEvent per run. create stores the emitted event on a fresh instance, so each
 * emission has its own state.
 */
public final class UiEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final QuickLookFragment fragment;

    public UiEventCollector(QuickLookFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UiEventCollector coroutine = new UiEventCollector(this.fragment, continuation);
        coroutine.event = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object uiEvent, Object continuation) {
        UiEventCollector coroutine = (UiEventCollector) create((UiEvent) uiEvent, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UiEvent uiEvent = (UiEvent) this.event;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        tt.g_2.k(result);
        boolean matchesA = uiEvent instanceof OutfitSkuSelectedEvent;
        QuickLookFragment fragment = this.fragment;
        // The four bundle keys form the result read under "requestListener". The result is set
        // before dismiss, and addToCartResult is always true.
        if (matchesA) {
            Pair[] pairs = new Pair[4];
            pairs[0] = new Pair("addToCartResult", Boolean.TRUE);
            OutfitSkuSelectedEvent sku = (OutfitSkuSelectedEvent) uiEvent;
            pairs[1] = new Pair("selectedSize", sku.selectedSize);
            pairs[2] = new Pair("LAST_PRICE", sku.lastUpdatedPrice);
            pairs[3] = new Pair("CUSTOM_ITEM_LIST_NAME", sku.customItemListName);
            Bundle bundle = BundleFactory.bundleOf(pairs);
            CommonUtilsKt.setFragmentResult(bundle, fragment, "requestListener");
            fragment.dismiss();
        } else if (uiEvent instanceof DiffItemCallback) {
            AppNavigator appNavigator = fragment.getNavigator();
            c9.e0_2 navController = fragment.getBinding5();
            // Navigation is requested first. Dismissal is then launched as
            // DismissFragmentCoroutine with index 0 instead of being done inline.
            String route = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.NoStock.INSTANCE);
            ((com.lcw.navigation.AppNavigatorImpl) appNavigator).navigateToRoute(navController, route);
            sw0.a0_2.y(v0_2.f(fragment), null, new DismissFragmentCoroutine(0, fragment, null), 3);
        } else if (uiEvent instanceof NavigateToProductDetail) {
            AppNavigator appNavigator = fragment.getNavigator();
            c9.e0_2 navController = fragment.getBinding5();
            NavigateToProductDetail nav = (NavigateToProductDetail) uiEvent;
            // Only modelId and optionId come from the event; the remaining destination arguments
            // are fixed.
            ScreenDestination.ProductDetail destination = new ScreenDestination.ProductDetail(nav.modelId, nav.optionId, false, null, null, 24, null);
            AppNavigator.navigateToProductDetail(appNavigator, navController, destination);
            sw0.a0_2.y(v0_2.f(fragment), null, new DismissFragmentCoroutine(1, fragment, null), 3);
        } else if (uiEvent instanceof CheckoutArgs) {
            CommonHelper helper = QuickLookFragment.listSpacing;
            SimilarProductsBottomSheet.Companion.getClass();
            SimilarProductsBottomSheet dialog = new SimilarProductsBottomSheet();
            // The sheet always receives a null CUSTOM_ITEM_LIST_NAME, unlike the add-to-cart
            // result.
            dialog.setArguments(BundleFactory.bundleOf(new Pair("CUSTOM_ITEM_LIST_NAME", null)));
            dialog.show(fragment.getChildFragmentManager(), "SimilarProductsBottomSheet");
        } else {
            // Any UiEvent type not handled above throws IllegalBranchException, so a new event
            // type needs a branch here.
            if (!(uiEvent instanceof SmoothScrollToPosition)) {
                throw new IllegalBranchException(0);
            }
            SizeComponentView view = fragment.getBinding6().sizeComponent;
            int pos = ((SmoothScrollToPosition) uiEvent).position;
            // Negative positions are ignored rather than passed to the recycler view.
            if (pos >= 0) {
                LcwRecyclerView recyclerView = (LcwRecyclerView) view.binding.recyclerView;
                recyclerView.smoothScrollToPosition(pos);
            }
        }
        return Unit.INSTANCE;
    }
}
