/*
 * Does favorite-related work for one product of a VelneRioViewModel, in one of two modes chosen by
 * caseIndex. Mode 1 is invoked with an AddOrRemoveFavoriteUiModel. It ignores that model and hands
 * a new mode-0 instance for the same view model and product to sw0.a0_2.y, together with the view
 * model's scope. Mode 0 checks whether the product's option id is a favorite and, if so, sends an
 * AddToWishListFirebase event through the view model's tracker. Neither mode suspends:
 * invokeSuspend runs straight through and returns Unit.
 */
package velnerio;

import androidx.lifecycle.ViewModelKt;

import analytics.event7.AddToWishListFirebase;
import app.favorite.FavoriteManager;

import com.lcw.feature.favorite.domain.model.favorite.ui.AddOrRemoveFavoriteUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FavoriteToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in create, invoke and invokeSuspend: 0 for the favorite check and
     * tracking, any other value for the hand-off.
     */
    public final int caseIndex;
    public final VelneRioViewModel viewModel;
    public final ProductBoxUiModel product;

    public FavoriteToggleCoroutine(VelneRioViewModel velneRioViewModel, ProductBoxUiModel productBoxUiModel, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.viewModel = velneRioViewModel;
        this.product = productBoxUiModel;
    }

    /**
     * Builds a fresh instance bound to the given continuation and keeps the view model, product
     * and mode. The obj argument is not used, so the value passed to invoke never reaches the
     * body. Any mode other than 0 becomes 1.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        switch (caseIndex) {
            case 0:
                return new FavoriteToggleCoroutine(this.viewModel, this.product, continuation, 0);
            default:
                return new FavoriteToggleCoroutine(this.viewModel, this.product, continuation, 1);
        }
    }

    /**
     * Runs as a Function2. It casts the first argument to CoroutineScope in mode 0, or to
     * AddOrRemoveFavoriteUiModel otherwise, so a wrong type throws ClassCastException before any
     * work is done. It then creates a new instance, runs its body at once with Unit, and returns
     * Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseIndex) {
            case 0:
                FavoriteToggleCoroutine coroutineAction = (FavoriteToggleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                coroutineAction.invokeSuspend(unit);
                return unit;
            default:
                FavoriteToggleCoroutine favoriteToggleCoroutine = (FavoriteToggleCoroutine) create((AddOrRemoveFavoriteUiModel) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                favoriteToggleCoroutine.invokeSuspend(unit2);
                return unit2;
        }
    }

    /**
     * The COROUTINE_SUSPENDED locals are never returned, so each call finishes the whole body in
     * one step.
     */
    public final Object invokeSuspend(Object obj) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        ProductBoxUiModel productBoxUiModel = this.product;
        VelneRioViewModel velneRioViewModel = this.viewModel;
        switch (caseIndex) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                tt.g_2.k(obj);
                FavoriteManager favoriteManager = velneRioViewModel.getFavoriteManager();
                kotlinx.coroutines.flow.MutableStateFlow observableValue = velneRioViewModel.uiState;
                // Only products already marked as favorite are tracked, checked by the option id
                // boxed as a Long. For any other product the method goes straight to returning
                // Unit.
                if (favoriteManager.isFavorite(new Long(productBoxUiModel.getOptionId()))) {
                    ProductEventInfoUiModel productEventInfoUiModel;
                    String str;
                    ProductEventInfoUiModel productEventInfoUiModel2;
                    // The list name is built from the productEventInfo of the first entry of
                    // productList. A null at any step leaves it null. For example,
                    // itemListName "home" becomes "home-combinedetailpage".
                    ProductBoxUiModel productBoxUiModel2 = (ProductBoxUiModel) kotlin.collections.CollectionsKt.firstOrNull(((VelneRioUiState) observableValue.getValue()).getProductList());
                    String concat = (productBoxUiModel2 == null || (productEventInfoUiModel = productBoxUiModel2.getProductEventInfo()) == null || (str = productEventInfoUiModel.getItemListName()) == null) ? null : str.concat("-combinedetailpage");
                    ProductBoxUiModel productBoxUiModel3 = (ProductBoxUiModel) kotlin.collections.CollectionsKt.firstOrNull(((VelneRioUiState) observableValue.getValue()).getProductList());
                    // The event is sent only when the list has a first entry and that entry has
                    // event info. The name can still be null when itemListName was null. The event
                    // info used is that of the first product in the list, not of this.product.
                    if (!(productBoxUiModel3 == null || (productEventInfoUiModel2 = productBoxUiModel3.getProductEventInfo()) == null)) {
                        velneRioViewModel.tracker.track(new AddToWishListFirebase(productEventInfoUiModel2, concat));
                    }
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                tt.g_2.k(obj);
                // The new mode-0 instance carries no continuation. It is passed with the scope,
                // null and 3, so the favorite check runs from that call and not inside this body.
                sw0.a0_2.y(ViewModelKt.getViewModelScope(velneRioViewModel), null, new FavoriteToggleCoroutine(velneRioViewModel, productBoxUiModel, null, 0), 3);
                return unit;
        }
    }
}
