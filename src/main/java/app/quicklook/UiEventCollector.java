/*
 * Coroutine block that handles one UI event for a QuickLookFragment. create stores the event in a
 * fresh instance, and invoke runs that instance's invokeSuspend at once. Because the body never
 * suspends, each event is fully handled within invoke. invokeSuspend picks an action by the
 * event's runtime type: return a result and close, navigate and close, show a bottom sheet, or
 * scroll the list; any other type throws IllegalBranchException.
 */
package app.quicklook;

import android.os.Bundle;

import app.file.IllegalBranchException;
import app.navigation2.AppNavigator;
import app.productdetail.SimilarProductsBottomSheet;
import app.support3.CommonUtilsKt;
import app.util.BundleFactory;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.lcw.navigation.ScreenDestination;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UiEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only create sets this, and invokeSuspend reads it. An instance made directly by the
     * constructor therefore has a null event, which matches no branch and throws.
     */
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
        kotlin.ResultKt.throwOnFailure(result);
        boolean matchesA = uiEvent instanceof OutfitSkuSelectedEvent;
        QuickLookFragment fragment = this.fragment;
        if (matchesA) {
            // Publishes four entries under request key requestListener: addToCartResult set to
            // true, plus the event's selected size, last updated price and custom item list name.
            // The result is set before dismiss is called.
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
            NavController navController = FragmentKt.findNavController(fragment);
            String route = ScreenDestination.NoStock.INSTANCE.toRoute();
            appNavigator.navigateToRoute(navController, route);
            // Dismissal is launched in the fragment's lifecycle scope after the NoStock route is
            // requested, so it is cancelled along with that lifecycle; the launched block first
            // executes pending transactions.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new DismissFragmentCoroutine(0, fragment, null));
        } else if (uiEvent instanceof NavigateToProductDetail) {
            AppNavigator appNavigator = fragment.getNavigator();
            NavController navController = FragmentKt.findNavController(fragment);
            NavigateToProductDetail nav = (NavigateToProductDetail) uiEvent;
            // The destination is built from the event's ids, with false and two nulls for the
            // remaining parameters. Dismissal then follows as in the NoStock branch, using case 1
            // of DismissFragmentCoroutine.
            ScreenDestination.ProductDetail destination = new ScreenDestination.ProductDetail(nav.modelId, nav.optionId, false, null, null);
            appNavigator.navigateTo(navController, destination, false);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new DismissFragmentCoroutine(1, fragment, null));
        } else if (uiEvent instanceof CheckoutArgs) {
            SimilarProductsBottomSheet dialog = new SimilarProductsBottomSheet();
            // The bottom sheet gets CUSTOM_ITEM_LIST_NAME explicitly set to null and is added to
            // the child fragment manager; this branch does not dismiss the fragment.
            dialog.setArguments(BundleFactory.bundleOf(new Pair("CUSTOM_ITEM_LIST_NAME", null)));
            dialog.show(fragment.getChildFragmentManager(), "SimilarProductsBottomSheet");
        } else {
            if (!(uiEvent instanceof SmoothScrollToPosition)) {
                throw new IllegalBranchException(0);
            }
            int pos = ((SmoothScrollToPosition) uiEvent).position;
            // Negative positions are ignored: -1 scrolls nothing, while 0 smooth-scrolls the list
            // view with id list to its first item. requireView throws if the fragment has no view.
            if (pos >= 0) {
                RecyclerView recyclerView = fragment.requireView().findViewById(com.belrator.android.R.id.list);
                recyclerView.smoothScrollToPosition(pos);
            }
        }
        return Unit.INSTANCE;
    }
}
