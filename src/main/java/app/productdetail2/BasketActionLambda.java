/*
 * Eight product-detail actions share this one suspend lambda, chosen by actionIndex. Index 0
 * handles add-to-cart, indexes 1 to 6 each post a navigation or screen effect, and any other index
 * acts as 7, which opens the size table. invoke makes a fresh instance through create with the
 * same index, runs invokeSuspend once synchronously and returns Unit. Every branch posts to the
 * view model's uiEffects channel. Only branch 0 also calls the view model's add-to-cart handlers
 * and sends analytics through its tracker.
 */
package app.productdetail2;

import com.lcw.feature.product.domain.model.product.AmountInfoUiModel;
import com.lcw.feature.product.domain.model.product.OptionUiModel;
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.AddToCartUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel;
import com.belrator.android.R;

import java.util.Calendar;
import java.util.Iterator;

import checks.NumberChecks;
import country.CountryHelper;
import app.locale.CountrySettings;
import effects.EffectChannel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import launch.LaunchScope;
import marketing.MarketingEvent;
import origin.EventOrigin;
import productevents.AddToCartEvent;
import productevents.AddToCartInfoEvent;
import productevents.AddToCartProductEvent;
import state.StateHolder;
import analytics.AnalyticsTracker;

public final class BasketActionLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Chooses the behavior in create, invoke and invokeSuspend.
     */
    public final int actionIndex;
    public final ProductDetailViewModel viewModel;

    public BasketActionLambda(ProductDetailViewModel productDetailViewModel, Continuation continuation, int actionIndex) {
        super(2, continuation);
        this.actionIndex = actionIndex;
        this.viewModel = productDetailViewModel;
    }

    /**
     * The incoming argument is not stored, because no branch of invokeSuspend uses it; only the
     * view model and the index carry over.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch passes the same view model and a literal index. The default branch pins
        // unknown indexes to 7, so -1 or 9 both become 7.
        switch (this.actionIndex) {
            case 0:
                return new BasketActionLambda(this.viewModel, continuation, 0);
            case 1:
                return new BasketActionLambda(this.viewModel, continuation, 1);
            case 2:
                return new BasketActionLambda(this.viewModel, continuation, 2);
            case 3:
                return new BasketActionLambda(this.viewModel, continuation, 3);
            case 4:
                return new BasketActionLambda(this.viewModel, continuation, 4);
            case 5:
                return new BasketActionLambda(this.viewModel, continuation, 5);
            case 6:
                return new BasketActionLambda(this.viewModel, continuation, 6);
            default:
                return new BasketActionLambda(this.viewModel, continuation, 7);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is cast only as a type check: index 0 expects an AddToCartUiModel and every
        // other index a LaunchScope, and a mismatch throws ClassCastException. The result of
        // invokeSuspend is discarded and Unit returned, which holds because no branch suspends.
        switch (this.actionIndex) {
            case 0: {
                BasketActionLambda lambda = (BasketActionLambda) create((AddToCartUiModel) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                BasketActionLambda lambda = (BasketActionLambda) create((LaunchScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                BasketActionLambda lambda = (BasketActionLambda) create((LaunchScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                BasketActionLambda lambda = (BasketActionLambda) create((LaunchScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                BasketActionLambda lambda = (BasketActionLambda) create((LaunchScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                BasketActionLambda lambda = (BasketActionLambda) create((LaunchScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                BasketActionLambda lambda = (BasketActionLambda) create((LaunchScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                BasketActionLambda lambda = (BasketActionLambda) create((LaunchScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.actionIndex) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume value before any work, as every branch does.
                ResultKt.throwOnFailure(obj);
                CountryHelper countryHelper = this.viewModel.countryHelper;
                AnalyticsTracker analyticsTracker = this.viewModel.uiEventSender;
                StateHolder stateFlow2 = this.viewModel.uiState;
                // Product id, brand and color are captured before the cart handlers below run, so
                // AddToCartEvent carries the values from before them.
                String productId = ((ProductDetailUiState) stateFlow2.source.getValue()).content.product.productId;
                String brand = this.viewModel.getProductDetail().brand.name;
                String color = ((ProductDetailUiState) stateFlow2.source.getValue()).content.addToBasket.color;
                // Linear search for the first option flagged isSelected; with no selected option,
                // selected ends as null.
                Iterator optionIterator = ((Iterable) ((ProductDetailUiState) stateFlow2.source.getValue()).content.product.options).iterator();
                Object selected;
                while (true) {
                    if (optionIterator.hasNext()) {
                        selected = optionIterator.next();
                        if (((OptionUiModel) selected).isSelected) {
                            break;
                        }
                    } else {
                        selected = null;
                        break;
                    }
                }
                OptionUiModel optionUiModel = (OptionUiModel) selected;
                AmountInfoUiModel amountInfoUiModel;
                // Price is null when no option is selected or the selected option has no
                // amountInfo. A selected option whose amountInfo.price is 49.9 gives 49.9.
                Double price = (optionUiModel == null || (amountInfoUiModel = optionUiModel.amountInfo) == null) ? null : amountInfoUiModel.price;
                String currency = ((CountrySettings) countryHelper).getCurrencyCode();
                EventOrigin eventOrigin = this.viewModel.eventOrigin;
                analyticsTracker.track(new AddToCartEvent(currency, productId, color, brand, price, eventOrigin));
                // The two handlers run in this order. Everything after them reads state again, so
                // it sees any changes the handlers made to uiState.
                this.viewModel.handleAddToCart();
                this.viewModel.handleAfterAddToCart();
                // Read afresh after the handlers. A null product skips the product and marketing
                // events, but the info event and the added-to-basket effect still follow.
                ProductDetailUiModel productDetailUiModel = ((ProductDetailUiState) stateFlow2.source.getValue()).content.product;
                if (productDetailUiModel != null) {
                    // The selected-option search runs once per event over the same options, so
                    // both events get the first selected option while options is unchanged.
                    Iterable options = (Iterable) productDetailUiModel.options;
                    Iterator selectedIterator = options.iterator();
                    Object selectedOption = null;
                    while (true) {
                        if (!selectedIterator.hasNext()) {
                            break;
                        }
                        Object next = selectedIterator.next();
                        if (((OptionUiModel) next).isSelected) {
                            selectedOption = next;
                            break;
                        }
                    }
                    OptionUiModel optionUiModel2 = (OptionUiModel) selectedOption;
                    AmountInfoUiModel amountInfoUiModel2;
                    Double selectedPrice = (optionUiModel2 == null || (amountInfoUiModel2 = optionUiModel2.amountInfo) == null) ? null : amountInfoUiModel2.price;
                    analyticsTracker.track(new AddToCartProductEvent(productDetailUiModel, selectedPrice, ((CountrySettings) countryHelper).getCurrencyCode()));
                    // Current time as epoch milliseconds in decimal text, passed as the marketing
                    // event's first argument.
                    String timestamp = String.valueOf(Calendar.getInstance().getTime().getTime());
                    Iterator cartIterator = options.iterator();
                    Object cartOption = null;
                    while (true) {
                        if (!cartIterator.hasNext()) {
                            break;
                        }
                        Object next = cartIterator.next();
                        if (((OptionUiModel) next).isSelected) {
                            cartOption = next;
                            break;
                        }
                    }
                    OptionUiModel optionUiModel3 = (OptionUiModel) cartOption;
                    AmountInfoUiModel amountInfoUiModel3;
                    Double cartPrice = (optionUiModel3 == null || (amountInfoUiModel3 = optionUiModel3.amountInfo) == null) ? null : amountInfoUiModel3.price;
                    String id = productDetailUiModel.productId;
                    String cartCurrency = ((CountrySettings) countryHelper).getCurrencyCode();
                    analyticsTracker.track(new MarketingEvent(timestamp, "AddToCart", cartPrice, id, null, cartCurrency, 16));
                }
                // The info event is sent only when the current state carries event info.
                // Afterwards the added-to-basket effect is posted with the addToBasket model
                // passed through withSizeText, then the screen name and two nulls. When
                // NumberChecks.isPresent rejects the selected size id, the text is the color name
                // alone; otherwise it is the slashBetweenTwoWord_android resource formatted with
                // the color name and size name.
                ProductEventInfoUiModel productEventInfoUiModel = ((ProductDetailUiState) stateFlow2.source.getValue()).content.eventInfo;
                if (productEventInfoUiModel != null) {
                    analyticsTracker.track(new AddToCartInfoEvent(productEventInfoUiModel));
                }
                // the size name is added after the color when a size is selected
                this.viewModel.uiEffects.post(new ShowAddedToBasket(AddToBasketUiModel.withSizeText(((ProductDetailUiState) stateFlow2.source.getValue()).content.addToBasket, NumberChecks.isPresent(new Long(((ProductDetailUiState) stateFlow2.source.getValue()).selectedSize.id)) ? this.viewModel.resources.getFormattedString(R.string.slashBetweenTwoWord_android, ((ProductDetailUiState) stateFlow2.source.getValue()).selectedColor.name, ((ProductDetailUiState) stateFlow2.source.getValue()).selectedSize.name) : ((ProductDetailUiState) stateFlow2.source.getValue()).selectedColor.name), ((ProductDetailUiState) stateFlow2.source.getValue()).screenName, null, null));
                return Unit.INSTANCE;
            }
            // Indexes 1 to 5 read no state and each post one singleton effect: OpenBasket,
            // OpenEvaluations, OpenComments, OpenShare and CloseScreen, in that order.
            case 1:
                Unit unit = Unit.INSTANCE;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.viewModel.uiEffects.post(OpenBasket.INSTANCE);
                return unit;
            case 2:
                Unit unit2 = Unit.INSTANCE;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.viewModel.uiEffects.post(OpenEvaluations.INSTANCE);
                return unit2;
            case 3:
                Unit unit3 = Unit.INSTANCE;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.viewModel.uiEffects.post(OpenComments.INSTANCE);
                return unit3;
            case 4:
                Unit unit4 = Unit.INSTANCE;
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.viewModel.uiEffects.post(OpenShare.INSTANCE);
                return unit4;
            case 5:
                Unit unit5 = Unit.INSTANCE;
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.viewModel.uiEffects.post(CloseScreen.INSTANCE);
                return unit5;
            case 6:
                Unit unit6 = Unit.INSTANCE;
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                EffectChannel sharedFlow = this.viewModel.uiEffects;
                // The link is taken from viewState, not uiState, at the moment the action runs.
                String productLink = ((ProductDetailViewState) this.viewModel.viewState.getValue()).productLink;
                sharedFlow.post(new OpenProductLink(productLink));
                return unit6;
            default:
                Unit unit7 = Unit.INSTANCE;
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                EffectChannel effectChannel = this.viewModel.uiEffects;
                // The title is the bodySizeTable string resource. The URL is read from the product
                // in the current uiState, so this branch expects that state to hold a product.
                String title = this.viewModel.resources.getString(R.string.bodySizeTable);
                String sizeTableUrl = ((ProductDetailUiState) this.viewModel.uiState.source.getValue()).content.product.sizeTableUrl;
                effectChannel.post(new OpenSizeTable(title, sizeTableUrl));
                return unit7;
        }
    }
}
