/*
 * invoke builds a fresh copy through create, which stores the effect in the event field, then runs
 * invokeSuspend on that copy. invokeSuspend picks a branch by the effect's runtime type and uses
 * the fragment's navigator, parent fragment manager or product adapter. Each branch finishes
 * without suspending and returns Unit.
 */
package app.calberel;

import kotlin.Unit;
import app.cart.AddToCartBottomSheetFragment;
import app.codec.DefaultMediaCallbacks;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.Continuation;
import app.coroutines.internal.LambdaBase;
import app.file.IllegalBranchException;
import kotlin.jvm.functions.Function2;
import app.navigation2.AppNavigator;
import productbox.ProductBoxAdapter;
import app.quicklook.QuickLookFragment;
import app.quickview.QuickLookFactory;
import kotlin.ResultKt;
import com.lcw.navigation.DefaultNavigator;
import com.lcw.navigation.ScreenDestination;

/**
 * Handles one CalbeRelEffect per call, turning it into navigation, a dialog or an adapter
 * update.
 */
public final class ProductDetailEventHandler extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * Set only by create on the copy it returns; it stays null on an instance built directly by
     * the constructor.
     */
    public Object event;
    public final CalbeRelFragment fragment;

    /**
     * The arity of 2 matches Function2: the effect plus the continuation.
     */
    public ProductDetailEventHandler(CalbeRelFragment calbeRelFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = calbeRelFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure, before any UI work starts.
        ResultKt.throwOnFailure(obj);
        CalbeRelEffect calbeRelEffect = (CalbeRelEffect) this.event;
        if (calbeRelEffect instanceof NavigateBack) {
            ((DefaultNavigator) this.fragment.getNavigator()).navigateUp(this.fragment.getAnalyticsComponent());
        } else if (calbeRelEffect instanceof NavigateToProductDetail) {
            // Opens product detail with the effect's model and option ids; the other arguments are
            // the same for every effect.
            AppNavigator.navigateTo(this.fragment.getNavigator(), this.fragment.getAnalyticsComponent(), new ScreenDestination.ProductDetail(((NavigateToProductDetail) calbeRelEffect).modelId, ((NavigateToProductDetail) calbeRelEffect).optionId, false, null, null, 16, null));
        } else if (calbeRelEffect instanceof NavigateToQuickLook) {
            QuickLookFragment newQuickLookFragmentWithDefaults = QuickLookFactory.newQuickLookFragmentWithDefaults(QuickLookFragment.listSpacing, ((NavigateToQuickLook) calbeRelEffect).quickLookUiModel, ((NavigateToQuickLook) calbeRelEffect).title, ((NavigateToQuickLook) calbeRelEffect).customItemListName, ((NavigateToQuickLook) calbeRelEffect).customItemListId, 4);
            // The tag lets the parent fragment manager find this dialog later by name.
            newQuickLookFragmentWithDefaults.show(this.fragment.getParentFragmentManager(), "QuickLookFragment");
        } else if (calbeRelEffect instanceof ProductFavoriteStatus) {
            ((ProductBoxAdapter) this.fragment.getAdapter$delegate.getValue()).notifyItemChanged(((ProductFavoriteStatus) calbeRelEffect).position, Boolean.valueOf(((ProductFavoriteStatus) calbeRelEffect).favorite));
        } else if (calbeRelEffect instanceof ShowAddToCart) {
            AddToCartBottomSheetFragment.Companion.getClass();
            AddToCartBottomSheetFragment newAddToBasketSheet = DefaultMediaCallbacks.newAddToBasketSheet(((ShowAddToCart) calbeRelEffect).slideBasketUiModel, ((ShowAddToCart) calbeRelEffect).lastUpdatedPrice, null, null);
            // The sheet keeps a NavigateToBasket bound to this fragment as its pending listener,
            // so invoking it navigates to the basket.
            newAddToBasketSheet.pendingListener = new NavigateToBasket(this.fragment);
            newAddToBasketSheet.show(this.fragment.getParentFragmentManager(), "AddToCartBottomSheetFragment");
        } else {
            // Any other effect type ends up here, so a new CalbeRelEffect type needs its own
            // branch above or it fails at runtime.
            throw new IllegalBranchException(0);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call runs on a new instance, so overlapping effects never share one event field.
        return ((ProductDetailEventHandler) create((CalbeRelEffect) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies only the fragment; the new continuation comes from the caller.
        ProductDetailEventHandler productDetailEventHandler = new ProductDetailEventHandler(this.fragment, continuation);
        productDetailEventHandler.event = obj;
        return productDetailEventHandler;
    }
}
