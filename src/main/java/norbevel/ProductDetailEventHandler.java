/*
 * Turns each ProductDetailEvent from the view model into a UI action on NorbeVelFragment. create
 * makes a new instance holding the event, and invoke runs it at once with Unit. invokeSuspend
 * tests the event's type in order. A failed favorite refreshes a row or a slider item, and the
 * pop-up, quick-look and similar-products events show dialogs or sheets. A refresh scrolls the
 * list to the top, and the navigation events go through the fragment's navigator. A type outside
 * this chain throws IllegalBranchException, so every new event type needs its own branch here.
 */
package norbevel;

import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.internal.LambdaBase;
import app.file.IllegalBranchException;
import app.collection.ui.ActionLambda;
import androidx.navigation.NavController;
import app.navigation2.AppNavigator;
import app.quicklook.QuickLookFragment;
import app.util.BundleFactory;

import com.lcw.feature.component.widgets.WidgetSliderComponentView;
import com.lcw.navigation.ScreenDestination;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;

import lottie.listener.PopupDialogFragment;
import product.sheet.SimilarProductFragment;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.Unit;

public final class ProductDetailEventHandler extends LambdaBase implements Function2<Object, Object, Object> {

    public final NorbeVelFragment fragment;
    /**
     * create sets this to the event being handled. It stays null on an instance made by the
     * constructor alone.
     */
    public Object event;

    public ProductDetailEventHandler(NorbeVelFragment norbeVelFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = norbeVelFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProductDetailEventHandler productDetailEventHandler = new ProductDetailEventHandler(this.fragment, continuation);
        productDetailEventHandler.event = obj;
        return productDetailEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProductDetailEventHandler productDetailEventHandler = (ProductDetailEventHandler) create((ProductDetailEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        productDetailEventHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProductDetailEvent productDetailEvent = (ProductDetailEvent) this.event;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (productDetailEvent instanceof FailedFavoriteEvent) {
            FailedFavoriteEvent failedFavoriteEvent = (FailedFavoriteEvent) productDetailEvent;
            int position = failedFavoriteEvent.position;
            // A main-list failure redraws that adapter row so it binds its favorite state again. A
            // slider failure sets the item's icon from the fragment's current favorite lookup by
            // option id.
            if (failedFavoriteEvent.mainComponent) {
                this.fragment.getProductAdapter().notifyItemChanged(position);
            } else {
                ((WidgetSliderComponentView) this.fragment.getBinding().getIncEmptyLayout().stickyContainer).updateFavoriteState(position, this.fragment.isFavoriteById(failedFavoriteEvent.optionId));
            }
        } else if (productDetailEvent instanceof OpenDeletePopUp) {
            PopupDialogFragment popupDialogFragment = new PopupDialogFragment();
            Pair[] pairArray = new Pair[1];
            // The dialog reads its content from the bundle key POPUP_DIALOG_ARGS.
            pairArray[0] = new Pair("POPUP_DIALOG_ARGS", ((OpenDeletePopUp) productDetailEvent).getPopupDialogArgs());
            popupDialogFragment.setArguments(BundleFactory.bundleOf(pairArray));
            // The dismiss callback captures both the fragment and this event.
            popupDialogFragment.setDismissCallback(new ActionLambda(9, this.fragment, productDetailEvent));
            // Showing the dialog through the child fragment manager ties it to this fragment's
            // lifecycle.
            popupDialogFragment.show(this.fragment.getChildFragmentManager(), "PopupDialog");
        } else if (productDetailEvent instanceof OpenToQuickLook) {
            QuickLookFragment.Companion helper = QuickLookFragment.Companion;
            OpenToQuickLook openToQuickLook = (OpenToQuickLook) productDetailEvent;
            helper.newQuickLookFragmentWithDefaults(openToQuickLook.getQuickLookUiModel(), openToQuickLook.getHeaderTitle(), null, null).show(this.fragment.getChildFragmentManager(), "QuickLookFragment");
        } else if (productDetailEvent instanceof ShowSimilarProductsBottomSheet) {
            SimilarProductFragment.Companion factory = SimilarProductFragment.Companion;
            ArrayList arrayList = ((ShowSimilarProductsBottomSheet) productDetailEvent).productList;
            factory.getClass();
            // Unlike the other dialogs, this sheet is shown through the parent fragment manager.
            factory.create(null, arrayList).show(this.fragment.getParentFragmentManager(), "SimilarProductListBottomSheet");
        } else if (productDetailEvent instanceof NorbeVelRefreshEvent) {
            RecyclerView.LayoutManager layoutManager = this.fragment.getBinding().getRvNorbeVelList().getLayoutManager();
            // The layout manager is null until one is attached, and in that case the refresh does
            // not scroll.
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
        } else if (productDetailEvent instanceof NavigateBackEvent) {
            ((com.lcw.navigation.AppNavigatorImpl) this.fragment.getNavigator()).navigateUp(this.fragment.getAnalyticsComponent());
        } else if (productDetailEvent instanceof NavigateHomeEvent) {
            AppNavigator navigator = this.fragment.getNavigator();
            NavController analyticsComponent = this.fragment.getAnalyticsComponent();
            String fQualifiedScreenRoute = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.Home.INSTANCE);
            ((com.lcw.navigation.AppNavigatorImpl) navigator).navigateIfDifferent(analyticsComponent, fQualifiedScreenRoute, false);
        } else if (productDetailEvent instanceof NavigateToProductDetail2) {
            // Opens the product detail destination for the event's model and option ids, with
            // false and nulls for the other arguments.
            AppNavigator.navigateTo(this.fragment.getNavigator(), this.fragment.getAnalyticsComponent(), new ScreenDestination.ProductDetail(((NavigateToProductDetail2) productDetailEvent).modelId, ((NavigateToProductDetail2) productDetailEvent).optionId, false, null, null));
        } else {
            // VelneRioNavigation is the last type in the chain, so any other event reaching this
            // point throws.
            if (!(productDetailEvent instanceof VelneRioNavigation)) {
                throw new IllegalBranchException(0);
            }
            AppNavigator.navigateTo(this.fragment.getNavigator(), this.fragment.getAnalyticsComponent(), new ScreenDestination.VelneRio(((VelneRioNavigation) productDetailEvent).modelId, ((VelneRioNavigation) productDetailEvent).optionId, false, null, null, null));
        }
        return Unit.INSTANCE;
    }
}
