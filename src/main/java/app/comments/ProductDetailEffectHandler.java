/*
 * Coroutine lambda that takes one NavigationEvent at a time and turns it into a screen action on
 * the owning comments fragment. create makes a copy that holds the event in L$0, invoke runs that
 * copy once, and invokeSuspend picks a branch by the event's runtime type. Most branches navigate
 * by route or destination: auth, evaluation, basket, home, comment photos, comment filter and
 * comment sort. Others show a child popup dialog, a quick-look sheet or an add-to-cart sheet. Any
 * other event type throws IllegalBranchException.
 */
package app.comments;

import app.cart.AddToCartBottomSheetFragment;
import app.codec.DefaultMediaCallbacks;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.LambdaBase;
import app.core2.CommonHelper;
import app.file.IllegalBranchException;
import app.quicklook.QuickLookFragment;
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel;
import com.lcw.feature.widget.PopupDialogArgs;
import com.lcw.navigation.ScreenDestination;

/**
 * LambdaBase gets arity 2: the event and the continuation.
 */
public final class ProductDetailEffectHandler extends LambdaBase implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the event for one run; only create sets it, and only on a fresh copy.
     */
    public Object L$0;
    public final AllCommentsFragment this$0;

    /**
     * The fragment supplies the navigator, NavController, view model and child fragment manager to
     * every branch.
     */
    public ProductDetailEffectHandler(AllCommentsFragment allCommentsFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = allCommentsFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new handler per event keeps concurrently collected events from sharing L$0.
        ProductDetailEffectHandler productDetailEffectHandler = new ProductDetailEffectHandler(this.this$0, continuation);
        productDetailEffectHandler.L$0 = obj;
        return productDetailEffectHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a NavigationEvent; any other type throws ClassCastException
        // here.
        ProductDetailEffectHandler productDetailEffectHandler = (ProductDetailEffectHandler) create((NavigationEvent) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The value from invokeSuspend is dropped; every branch completes without suspending, so
        // the action is done when this returns.
        productDetailEffectHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        NavigationEvent navigationEvent = (NavigationEvent) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result; Unit passes through.
        kotlin.ResultKt.throwOnFailure(obj);
        // The instanceof checks run in this order and the first match wins, so an event matching
        // several types takes the earliest branch.
        boolean isRegisterEvent = navigationEvent instanceof RegisterFragment;
        AllCommentsFragment allCommentsFragment = this.this$0;
        if (isRegisterEvent) {
            app.navigation2.AppNavigator appNavigator = allCommentsFragment.getNavigator();
            androidx.navigation.NavController analyticsComponent = allCommentsFragment.getAnalyticsComponent();
            // The register event opens a new Auth destination.
            app.navigation2.AppNavigator.navigate(appNavigator, analyticsComponent, new ScreenDestination.Auth());
        }
        else if (navigationEvent instanceof EditCollectionBottomSheet) {
            // Both popup texts are read from the view model's strings state at the moment the
            // event arrives.
            kotlin.Pair[] pairs = new kotlin.Pair[1];
            String tvLoadingBeforeVote = allCommentsFragment.getViewModel().getStringsState().getValue().getTvLoadingBeforeVote();
            String continueShopping = allCommentsFragment.getViewModel().getStringsState().getValue().getContinueShopping();
            app.checkout.orderlist.FactoryProvider factoryProvider = new app.checkout.orderlist.FactoryProvider(20);
            lottie.listener.PopupDialogFragment popupDialogFragment = new lottie.listener.PopupDialogFragment();
            // The args carry those two strings and a horizontal button orientation; they reach the
            // dialog through its arguments bundle under the key POPUP_DIALOG_ARGS.
            PopupDialogArgs popupDialogArgs = new PopupDialogArgs(null, tvLoadingBeforeVote, continueShopping, lottie.listener.ButtonOrientation.HORIZONTAL, null);
            pairs[0] = new kotlin.Pair("POPUP_DIALOG_ARGS", popupDialogArgs);
            android.os.Bundle arguments = app.util.BundleFactory.bundleOf(pairs);
            popupDialogFragment.setArguments(arguments);
            popupDialogFragment.setDismissCallback(new app.checkout.orderlist.FactoryProvider(factoryProvider));
            // Shown with the child fragment manager under the tag PopupDialog, so the dialog
            // belongs to this fragment.
            popupDialogFragment.show(allCommentsFragment.getChildFragmentManager(), "PopupDialog");
        }
        else if (navigationEvent instanceof ShowQuickLook) {
            CommonHelper commonHelper = QuickLookFragment.listSpacing;
            ShowQuickLook showQuickLookEffect = (ShowQuickLook) navigationEvent;
            // The quick-look sheet is built from the event's UI model and header title and shown
            // under the tag QuickLookFragment.
            CommonHelper.newQuickLook(commonHelper, showQuickLookEffect.getQuickLookUiModel(), showQuickLookEffect.getHeaderTitle(), null, null, 28)
                    .show(allCommentsFragment.getChildFragmentManager(), "QuickLookFragment");
        }
        else if (navigationEvent instanceof NavigateToEvaluate) {
            app.navigation2.AppNavigator appNavigator2 = allCommentsFragment.getNavigator();
            androidx.navigation.NavController analyticsComponent2 = allCommentsFragment.getAnalyticsComponent();
            // Evaluation uses the same route-string navigation as the basket and sort branches.
            String route2 = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.ProductEvaluation.INSTANCE);
            ((com.lcw.navigation.AppNavigatorImpl) appNavigator2).navigateToRoute(analyticsComponent2, route2);
        }
        else if (navigationEvent instanceof ShowAddToCart) {
            DefaultMediaCallbacks companion = AddToCartBottomSheetFragment.companionHelper;
            ShowAddToCart showAddToCartEffect = (ShowAddToCart) navigationEvent;
            AddToBasketUiModel addToBasketUiModel = showAddToCartEffect.getSlideBasketUiModel();
            String lastUpdatedPrice = showAddToCartEffect.getLastUpdatedPrice();

            // getClass() throws NullPointerException if the companion is null, before any sheet is
            // built.
            companion.getClass();
            AddToCartBottomSheetFragment addToCartBottomSheetFragment = DefaultMediaCallbacks.newAddToBasketSheet(addToBasketUiModel, lastUpdatedPrice, null, null);
            // The sheet receives a NavigateToBasketAction bound to this fragment; whenever the
            // sheet invokes it, the fragment navigates to the basket.
            addToCartBottomSheetFragment.pendingListener = new NavigateToBasketAction(allCommentsFragment);
            addToCartBottomSheetFragment.show(allCommentsFragment.getChildFragmentManager(), "AddToCartBottomSheetFragment");
        }
        else if (navigationEvent instanceof NavigateToBasket) {
            // The same basket route that NavigateToBasketAction builds, here reached directly from
            // the event.
            app.navigation2.AppNavigator appNavigator3 = allCommentsFragment.getNavigator();
            androidx.navigation.NavController analyticsComponent3 = allCommentsFragment.getAnalyticsComponent();
            String route3 = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.Basket.INSTANCE);
            ((com.lcw.navigation.AppNavigatorImpl) appNavigator3).navigateToRoute(analyticsComponent3, route3);
        }
        else if (navigationEvent instanceof NavigateToHome) {
            app.navigation2.AppNavigator appNavigator4 = allCommentsFragment.getNavigator();
            androidx.navigation.NavController analyticsComponent4 = allCommentsFragment.getAnalyticsComponent();
            // Unlike the other route branches, home goes through navigateIfDifferent with false as
            // its third argument.
            String route4 = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.Home.INSTANCE);
            ((com.lcw.navigation.AppNavigatorImpl) appNavigator4).navigateIfDifferent(analyticsComponent4, route4, false);
        }
        else if (navigationEvent instanceof NavigateToCommentsPhoto) {
            app.navigation2.AppNavigator appNavigator5 = allCommentsFragment.getNavigator();
            androidx.navigation.NavController analyticsComponent5 = allCommentsFragment.getAnalyticsComponent();
            ScreenDestination.CommentsPhoto.Companion.getClass();
            NavigateToCommentsPhoto navigateToCommentsPhoto = (NavigateToCommentsPhoto) navigationEvent;
            String imageUrl = navigateToCommentsPhoto.getImageUrl();

            // The comment photo screen pages its photos when the event asks for it.
            Boolean flag = Boolean.valueOf(navigateToCommentsPhoto.isPagination());
            int totalImageCount = navigateToCommentsPhoto.getTotalImageCount();

            // The photo destination receives the image URL, the pagination flag and the total
            // image count, boxed as Integer.
            app.navigation2.AppNavigator.navigateTo(appNavigator5, analyticsComponent5, new ScreenDestination.CommentsPhoto(imageUrl, flag, new Integer(totalImageCount)));
        }
        else if (navigationEvent instanceof NavigateToCommentFilter) {
            app.navigation2.AppNavigator appNavigator6 = allCommentsFragment.getNavigator();
            androidx.navigation.NavController analyticsComponent6 = allCommentsFragment.getAnalyticsComponent();
            ScreenDestination.CommentsFilter.Companion.getClass();
            NavigateToCommentFilter navigateToCommentFilter = (NavigateToCommentFilter) navigationEvent;
            // The four event fields pass through unchanged; rating, total count and quick-filter
            // visibility come from the view model's current UI state.
            long optionId = navigateToCommentFilter.optionId;
            int filterCount = navigateToCommentFilter.filterCount;
            boolean onlyTextComment = navigateToCommentFilter.onlyTextComment;
            boolean onlyImageComment = navigateToCommentFilter.onlyImageComment;

            Float averageRating = allCommentsFragment.getViewModel().getUiStateFlow().getValue().averageRating;
            // A null average rating becomes 0.0f; for example, null gives 0.0f and 4.5f stays
            // 4.5f.
            float rating = averageRating != null ? averageRating.floatValue() : 0.0f;
            String totalCommentCount = allCommentsFragment.getViewModel().getUiStateFlow().getValue().totalCommentCount;
            boolean quickFilterVisibility = allCommentsFragment.getViewModel().getUiStateFlow().getValue().quickFilterVisibility;

            app.navigation2.AppNavigator.navigateTo(appNavigator6, analyticsComponent6, new ScreenDestination.CommentsFilter(optionId, filterCount, onlyTextComment, onlyImageComment, rating, totalCommentCount, quickFilterVisibility));
        }
        else {
            // Only ShowItemSelectBottomSheet reaches the sort route; any other event ends here
            // with IllegalBranchException(0).
            if (!(navigationEvent instanceof ShowItemSelectBottomSheet)) {
                throw new IllegalBranchException(0);
            }
            app.navigation2.AppNavigator appNavigator7 = allCommentsFragment.getNavigator();
            androidx.navigation.NavController analyticsComponent7 = allCommentsFragment.getAnalyticsComponent();
            // Sort selection opens the AllCommentSort route.
            String route5 = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.AllCommentSort.INSTANCE);
            ((com.lcw.navigation.AppNavigatorImpl) appNavigator7).navigateToRoute(analyticsComponent7, route5);
        }
        // Every handled event ends with Unit.
        return kotlin.Unit.INSTANCE;
    }
}
