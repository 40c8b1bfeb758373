/*
 * Coroutine lambda that turns one UiAction for a SharedFavoriteFragment into a UI step on that
 * fragment. The steps are redrawing one adapter row, showing a quick-look or similar-products
 * sheet, opening product detail, or navigating back. invoke builds a fresh instance through
 * create, stores the action in p$0 and runs invokeSuspend at once. invokeSuspend never suspends
 * and finishes with Unit. An action of any other type throws IllegalBranchException.
 */
package app.ui.actions;

import app.core2.CommonHelper;
import app.file.IllegalBranchException;
import app.nav.NavController;
import app.navigation2.AppNavigator;
import app.quicklook.QuickLookFragment;
import app.ixtador.ScrollableProductCardAdapter;
import com.lcw.navigation.AppNavigatorImpl;
import com.lcw.navigation.ScreenDestination;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import product.sheet.SimilarProductFragment;
import product.sheet.SimilarProductListBottomSheetFactory;

public final class ActionHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the action given to create; invokeSuspend reads it back, so each run needs its own
     * instance made through create.
     */
    public Object p$0;
    public final SharedFavoriteFragment this$0;

    public ActionHandler(SharedFavoriteFragment sharedFavoriteFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sharedFavoriteFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ActionHandler actionHandler = new ActionHandler(this.this$0, continuation);
        actionHandler.p$0 = obj;
        return actionHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ActionHandler actionHandler = (ActionHandler) create((UiAction) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        actionHandler.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        UiAction uiAction = (UiAction) this.p$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value before any UI work starts.
        ResultKt.throwOnFailure(obj);
        boolean isFavoriteFailure = uiAction instanceof FavoriteFailure;
        SharedFavoriteFragment sharedFavoriteFragment = this.this$0;
        // A failed favorite toggle only rebinds the row at the reported position from the
        // adapter's current data.
        if (isFavoriteFailure) {
            KProperty[] properties = SharedFavoriteFragment.propertyDelegates;
            ((ScrollableProductCardAdapter) sharedFavoriteFragment.productListAdapter$delegate.getValue()).notifyItemChanged(((FavoriteFailure) uiAction).position);
        } else if (uiAction instanceof OpenQuickLookWithHeader) {
            CommonHelper commonHelper = QuickLookFragment.listSpacing;
            OpenQuickLookWithHeader openQuickLookWithHeader = (OpenQuickLookWithHeader) uiAction;
            // The quick look goes into the child fragment manager under a fixed tag, so it belongs
            // to this fragment.
            CommonHelper.newQuickLookFragmentWithDefaults(commonHelper, openQuickLookWithHeader.quickLookUiModel, openQuickLookWithHeader.headerTitle, null, null, 28).show(sharedFavoriteFragment.getChildFragmentManager(), "QuickLookFragment");
        } else if (uiAction instanceof OpenSimilarProductListBottomSheet) {
            SimilarProductListBottomSheetFactory similarProductListBottomSheetFactory = SimilarProductFragment.similarProductListBottomSheetFactory;
            ArrayList arrayList = ((OpenSimilarProductListBottomSheet) uiAction).productList;
            similarProductListBottomSheetFactory.getClass();
            // Unlike the quick look, the similar-products sheet is shown in the parent fragment
            // manager.
            SimilarProductListBottomSheetFactory.newInstance(null, arrayList).show(sharedFavoriteFragment.getParentFragmentManager(), "SimilarProductListBottomSheet");
        } else if (uiAction instanceof ProductDetailNavigation) {
            ProductDetailNavigation productDetailNavigation = (ProductDetailNavigation) uiAction;
            // Opens the product detail destination for the action's model and option ids through
            // the fragment's navigator and NavController.
            AppNavigator.navigate(sharedFavoriteFragment.getNavigator(), sharedFavoriteFragment.getNavController(), new ScreenDestination.ProductDetail(productDetailNavigation.modelId, productDetailNavigation.optionId, false, null, null, 24, null));
        } else {
            // For OutfitSkuSelectedEvent the navigator is cast to AppNavigatorImpl, so another
            // navigator implementation would throw ClassCastException.
            if (!(uiAction instanceof OutfitSkuSelectedEvent)) {
                // Reached for any UiAction type not listed above, so a new action type needs its
                // own branch first.
                throw new IllegalBranchException(0);
            }
            AppNavigator navigator = sharedFavoriteFragment.getNavigator();
            NavController navController = sharedFavoriteFragment.getNavController();
            ((AppNavigatorImpl) navigator).navigateBack(navController);
        }
        return Unit.INSTANCE;
    }
}
