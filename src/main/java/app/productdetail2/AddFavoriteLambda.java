/*
 * Runs after a favorite add or remove and receives the AddOrRemoveFavoriteUiModel as its first
 * argument. invoke builds a fresh copy through create, which carries the captured view model,
 * event info, list name and item id, then runs invokeSuspend once to completion. That pass can
 * write the favorite mark into the view model's mutable state. It then reports analytics through
 * the view model's tracker, choosing add or remove events from the result's isFavorite flag.
 */
package app.productdetail2;

import com.lcw.feature.favorite.domain.model.favorite.ui.AddOrRemoveFavoriteUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel;

import java.util.Calendar;

import country.CountryHelper;
import app.locale.CountrySettings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import marketing.MarketingEvent;
import productevents.AddToFavoritesEvent;
import productevents.FavoriteValueEvent;
import productevents.RemoveFromFavoritesEvent;
import state.MutableState;
import state.StateHolder;
import analytics.AnalyticsTracker;

public final class AddFavoriteLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create from the first argument and read once in invokeSuspend as the favorite result.
     */
    public Object favoriteResult;
    public final ProductDetailViewModel viewModel;
    public final String itemListName;
    /**
     * When false, invokeSuspend skips the state update and only tracks events.
     */
    public final boolean shouldUpdateState;
    public final ProductEventInfoUiModel eventInfo;
    public final long itemId;

    public AddFavoriteLambda(boolean shouldUpdateState, ProductDetailViewModel productDetailViewModel, ProductEventInfoUiModel productEventInfoUiModel, String itemListName, long itemId, Continuation continuation) {
        super(2, continuation);
        this.shouldUpdateState = shouldUpdateState;
        this.viewModel = productDetailViewModel;
        this.eventInfo = productEventInfoUiModel;
        this.itemListName = itemListName;
        this.itemId = itemId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AddFavoriteLambda addFavoriteLambda = new AddFavoriteLambda(this.shouldUpdateState, this.viewModel, this.eventInfo, this.itemListName, this.itemId, continuation);
        addFavoriteLambda.favoriteResult = obj;
        return addFavoriteLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an AddOrRemoveFavoriteUiModel, else the cast throws
        // ClassCastException before any work runs.
        return ((AddFavoriteLambda) create((AddOrRemoveFavoriteUiModel) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProductDetailViewModel productDetailViewModel = this.viewModel;
        StateHolder stateFlow = productDetailViewModel.uiState;
        AnalyticsTracker analyticsTracker = productDetailViewModel.uiEventSender;
        CountryHelper countryHelper = productDetailViewModel.countryHelper;
        AddOrRemoveFavoriteUiModel addOrRemoveFavoriteUiModel = (AddOrRemoveFavoriteUiModel) this.favoriteResult;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result. Nothing below suspends, so the method
        // finishes in one pass and returns Unit unless a call throws.
        ResultKt.throwOnFailure(obj);
        boolean updateState = this.shouldUpdateState;
        ProductDetailViewModel productDetailViewModel2 = this.viewModel;
        if (updateState) {
            // Each attempt reads the current state and builds a copy passing in the result of
            // markFavorite(itemId). If another writer changed the state in between, it retries
            // from a fresh read, so markFavorite can run more than once per call.
            MutableState mutableState = productDetailViewModel2.mutableState;
            Object value;
            // retries until the state update is applied atomically
            while (!mutableState.compareAndSet(value = mutableState.getValue(),
                    ProductDetailUiState.copy((ProductDetailUiState) value, null, null, 0L, 0, null, 0, null, null, false, false, null, productDetailViewModel2.favoriteManager.markFavorite(new Long(this.itemId)), null, null, null, 4186111))) {
            }
        }
        // True selects the three add events below; false selects the single removal event.
        boolean isFavorite = addOrRemoveFavoriteUiModel.result.isFavorite;
        ProductEventInfoUiModel productEventInfoUiModel = this.eventInfo;
        if (isFavorite) {
            String listName = this.itemListName;
            // Fallback when no list name was captured: the destination's custom name goes through
            // resolveItemListName, with an empty string treated as absent. For example, a custom
            // name of "" leads to resolveItemListName(null).
            if (listName == null) {
                String customItemListName = this.viewModel.destination.getCustomItemListName();
                ProductDetailViewModel productDetailViewModel3 = this.viewModel;
                if (customItemListName == null || customItemListName.length() <= 0) {
                    customItemListName = null;
                }
                listName = productDetailViewModel3.resolveItemListName(customItemListName);
            }
            String resolvedListName = listName;
            // Without event info no analytics are sent, although the state update above has
            // already been applied.
            if (productEventInfoUiModel != null) {
                double price = productEventInfoUiModel.price;
                // The product comes from the current uiState value, and the list position is sent
                // as decimal text, so position 3 becomes "3".
                analyticsTracker.track(new AddToFavoritesEvent(productEventInfoUiModel, ((ProductDetailUiState) stateFlow.source.getValue()).content.product, String.valueOf(this.viewModel.getListPosition()), resolvedListName, ((CountrySettings) countryHelper).getCurrencyCode(), this.viewModel.eventOrigin));
                analyticsTracker.track(new FavoriteValueEvent(price, ((CountrySettings) countryHelper).getCurrencyCode(), productEventInfoUiModel.id));
                // The marketing event stamps the current time as epoch milliseconds in decimal
                // text and sends the price boxed as a Double.
                analyticsTracker.track(new MarketingEvent(String.valueOf(Calendar.getInstance().getTime().getTime()), "AddToWishList", Double.valueOf(price), productEventInfoUiModel.id, null, ((CountrySettings) countryHelper).getCurrencyCode(), 16));
            }
        } else if (productEventInfoUiModel != null) {
            // Removal puts the product's categoryName where the add event takes the resolved list
            // name, and reads uiState afresh for each field.
            analyticsTracker.track(new RemoveFromFavoritesEvent(productEventInfoUiModel, ((ProductDetailUiState) stateFlow.source.getValue()).content.product, String.valueOf(this.viewModel.getListPosition()), ((ProductDetailUiState) stateFlow.source.getValue()).content.product.categoryName, ((CountrySettings) countryHelper).getCurrencyCode(), this.viewModel.eventOrigin));
        }
        return Unit.INSTANCE;
    }
}
