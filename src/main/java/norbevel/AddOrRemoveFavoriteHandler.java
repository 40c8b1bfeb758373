/*
 * Sends an analytics event once a favorite add or remove has finished. create copies the captured
 * product fields into a new instance and stores the incoming AddOrRemoveFavoriteUiModel in model.
 * invoke casts its arguments, builds that instance and runs invokeSuspend at once with Unit, so
 * the body never suspends. invokeSuspend reads the favourited flag from the model's data and
 * passes either an add or a remove wish-list event to the view model's eventBus.
 */
package norbevel;

import com.lcw.feature.favorite.domain.model.favorite.ui.AddOrRemoveFavoriteUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel;

import analytics.AnalyticsTracker;
import analytics.events3.AddToWishListEvent;
import analytics.events3.RemoveFromWishListEvent;

import app.coroutines.internal.LambdaBase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

public final class AddOrRemoveFavoriteHandler extends LambdaBase implements Function2<Object, Object, Object> {

    public final ProductEventInfoUiModel productEventInfo;
    public final Double discountPrice;
    public final String name;
    public final long optionId;
    public final Double price;
    public final String brand;
    public final NorbeVelViewModel viewModel;
    public final String color;
    /**
     * Only create sets this, to the AddOrRemoveFavoriteUiModel that invokeSuspend casts back. On
     * an instance made directly by the constructor it stays null.
     */
    public Object model;

    public AddOrRemoveFavoriteHandler(NorbeVelViewModel norbeVelViewModel, ProductEventInfoUiModel productEventInfoUiModel, String str, Double d, Double d2, String str2, long j, String str3, Continuation continuation) {
        // Arity 2 matches Function2: the model and the continuation.
        super(2, continuation);
        this.viewModel = norbeVelViewModel;
        this.productEventInfo = productEventInfoUiModel;
        this.name = str;
        this.price = d;
        this.discountPrice = d2;
        this.brand = str2;
        this.optionId = j;
        this.color = str3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        long j = this.optionId;
        String str = this.color;
        AddOrRemoveFavoriteHandler addOrRemoveFavoriteHandler = new AddOrRemoveFavoriteHandler(this.viewModel, this.productEventInfo, this.name, this.price, this.discountPrice, this.brand, j, str, continuation);
        // The model is kept on the copy, not on this instance, so each call works on its own
        // result.
        addOrRemoveFavoriteHandler.model = obj;
        return addOrRemoveFavoriteHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AddOrRemoveFavoriteHandler addOrRemoveFavoriteHandler = (AddOrRemoveFavoriteHandler) create((AddOrRemoveFavoriteUiModel) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        addOrRemoveFavoriteHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AnalyticsTracker analyticsTracker = this.viewModel.eventBus;
        AddOrRemoveFavoriteUiModel addOrRemoveFavoriteUiModel = (AddOrRemoveFavoriteUiModel) this.model;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value is a failure result. invoke always resumes with Unit, so
        // that path passes straight through.
        ResultKt.throwOnFailure(obj);
        // True means the option is now a favorite, so only the short add event is sent. False
        // sends a remove event that also carries name, both prices, brand, option id and color. A
        // null productEventInfo sends nothing in either case.
        if (addOrRemoveFavoriteUiModel.getData().getFavourited()) {
            if (this.productEventInfo != null) {
                analyticsTracker.handleEvent(new AddToWishListEvent(this.productEventInfo));
            }
        } else if (this.productEventInfo != null) {
            analyticsTracker.handleEvent(new RemoveFromWishListEvent(this.productEventInfo, this.name, this.price, this.discountPrice, this.brand, this.optionId, this.color));
        }
        return Unit.INSTANCE;
    }
}
