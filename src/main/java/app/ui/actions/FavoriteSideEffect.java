/*
 * Two coroutine lambdas share this class, selected by variant, and both report favorite activity
 * for one product card to the view model's analytics tracker. invoke makes a fresh instance with
 * the same variant, view model and card through create, then runs invokeSuspend once. Neither body
 * suspends, and both return Unit. Variant 0 sends an add or remove wish-list event depending on
 * the current favorite state; variant 1 sends an add-to-favorite event.
 */
package app.ui.actions;

import analytics.AnalyticsTracker;
import events.AddToWishList;
import events.RemoveFromWishList;
import analytics.event6.AddToFavEvent;
import app.config.prefs.FavoriteManager;
import com.lcw.feature.favorite.domain.model.favorite.ui.AddOrRemoveFavoriteUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel;
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FavoriteSideEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the two merged lambda bodies runs
    public final int variant;
    public final SharedFavoriteViewModel this$0;
    /**
     * Card model whose option id, model id, name and product event info feed the events.
     */
    public final ScrollableProductCardUiModel url;

    public FavoriteSideEffect(SharedFavoriteViewModel sharedFavoriteViewModel, ScrollableProductCardUiModel scrollableProductCardUiModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.this$0 = sharedFavoriteViewModel;
        this.url = scrollableProductCardUiModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Any variant other than 0 is rebuilt as variant 1, so 0 and 1 are the only distinct
        // behaviors.
        switch (this.variant) {
            case 0: {
                ScrollableProductCardUiModel url = this.url;
                return new FavoriteSideEffect(this.this$0, url, continuation, 0);
            }
            default: {
                ScrollableProductCardUiModel url = this.url;
                return new FavoriteSideEffect(this.this$0, url, continuation, 1);
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        AddOrRemoveFavoriteUiModel model = (AddOrRemoveFavoriteUiModel) obj;
        Continuation continuation = (Continuation) obj2;
        // Both branches act alike; the variant matters only inside invokeSuspend, which runs on
        // the new instance.
        switch (variant) {
            case 0: {
                FavoriteSideEffect favoriteSideEffect = (FavoriteSideEffect) create(model, continuation);
                Unit unit = Unit.INSTANCE;
                favoriteSideEffect.invokeSuspend(unit);
                return unit;
            }
            default: {
                FavoriteSideEffect favoriteSideEffect = (FavoriteSideEffect) create(model, continuation);
                Unit unit = Unit.INSTANCE;
                favoriteSideEffect.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ScrollableProductCardUiModel url = this.url;
        SharedFavoriteViewModel sharedFavoriteViewModel = this.this$0;
        switch (variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AnalyticsTracker analyticsTracker = sharedFavoriteViewModel.eventTracker;
                FavoriteManager favoriteManager = sharedFavoriteViewModel.favoriteManager;
                long optionId = url.getOptionId();
                ProductEventInfoUiModel productEventInfoUiModel = url.getProductEventInfo();
                // Checks the option's current state in FavoriteManager. True sends AddToWishList
                // built from the event info; false sends RemoveFromWishList built from the card
                // itself.
                if (favoriteManager.isFavorite(new Long(optionId))) {
                    // When the card has no product event info, neither event is sent, even though
                    // RemoveFromWishList takes the card rather than the info.
                    if (productEventInfoUiModel != null) {
                        analyticsTracker.handleEvent(new AddToWishList(productEventInfoUiModel, null));
                    }
                } else if (productEventInfoUiModel != null) {
                    analyticsTracker.handleEvent(new RemoveFromWishList(url, null));
                }
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Sends a fixed first argument, the model id as text, the product name and the
                // view model's screen name, without checking the favorite state.
                sharedFavoriteViewModel.eventTracker.handleEvent(new AddToFavEvent("IQD", String.valueOf(url.getModelId()), url.getProductName(), sharedFavoriteViewModel.screenName));
                return unit;
            }
        }
    }
}
