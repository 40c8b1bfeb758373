/*
 * A two-argument suspend lambda for FavoritesViewModel with two behaviours chosen by kind. Kind 0
 * takes a SliderProductsUiModel and writes a ZentaRoUiModel, a flag for a positive listCount and
 * the recommendation text into the uiState flow through a compare-and-set loop. Any other kind
 * takes a Pair of strings, sends an OpenSharedUrlBottomSheet with the share title and both strings
 * to eventChannel, and then tracks a ShareFavListEvent.
 */
package favorites.ui;

import analytics.event6.ShareFavListEvent;
import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel;
import com.lcw.feature.product.domain.model.widget.RecommendationInfoUiModel;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WidgetUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction and passed on to every instance that create makes, so a lambda keeps
     * its behaviour across calls.
     */
    public final int kind;
    /**
     * Set by create from the first argument; invokeSuspend casts it to SliderProductsUiModel for
     * kind 0 and to Pair otherwise, so an argument of the wrong type throws ClassCastException.
     */
    public Object input;
    public final FavoritesViewModel owner;

    public WidgetUpdateAction(FavoritesViewModel favoriteViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.owner = favoriteViewModel;
    }

    /**
     * Each call returns a new instance instead of reusing this one, so separate invocations never
     * share the input field.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                WidgetUpdateAction widgetUpdateAction = new WidgetUpdateAction(this.owner, continuation, 0);
                widgetUpdateAction.input = obj;
                return widgetUpdateAction;
            default:
                WidgetUpdateAction widgetUpdateAction2 = new WidgetUpdateAction(this.owner, continuation, 1);
                widgetUpdateAction2.input = obj;
                return widgetUpdateAction2;
        }
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores the value returned by invokeSuspend and reports Unit, while the
                // other kind returns whatever invokeSuspend produces.
                WidgetUpdateAction widgetUpdateAction = (WidgetUpdateAction) create((SliderProductsUiModel) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                widgetUpdateAction.invokeSuspend(unit);
                return unit;
            default:
                return ((WidgetUpdateAction) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                SliderProductsUiModel sliderProductsUiModel = (SliderProductsUiModel) this.input;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                tt.g_2.k(obj);
                // The ZentaRoUiModel is built once before the loop, so every retry reuses the same
                // object and only the state read anew changes.
                Integer num = new Integer(sliderProductsUiModel.listCount);
                List list = sliderProductsUiModel.productList;
                String str = sliderProductsUiModel.title;
                ZentaRoUiModel zentaRoUiModel = new ZentaRoUiModel(num, str, list);
                kotlinx.coroutines.flow.MutableStateFlow observableValue = this.owner.uiState;
                // Retry loop: rebuilds the state from the latest value and repeats until
                // observableValue.compareAndSet returns true for the value just read.
                while (true) {
                    FavoriteUiState favoriteUiState = (FavoriteUiState) observableValue.getValue();
                    FavoriteUiState newState;
                    RecommendationInfoUiModel recommendationInfoUiModel = sliderProductsUiModel.recommendationInfoUiModel;
                    // Missing recommendation info or missing text both give an empty string, never
                    // null.
                    String text = recommendationInfoUiModel != null && recommendationInfoUiModel.text != null ? recommendationInfoUiModel.text : "";
                    // A listCount of 0 or less gives false, and 3 gives true.
                    boolean z = sliderProductsUiModel.listCount > 0;
                    newState = FavoriteUiState.copy(favoriteUiState, null, null, null, false, false, false, false, false, false, false, z, text, zentaRoUiModel, null, 18431);
                    // If another writer changes uiState between getValue and this check,
                    // compareAndSet fails and the loop rebuilds from the newer value, so that
                    // writer's change is not overwritten.
                    if (observableValue.compareAndSet(favoriteUiState, newState)) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                Pair pair = (Pair) this.input;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                tt.g_2.k(obj);
                final uw0.x_2 uiEffectChannel = this.owner.eventChannel;
                // The share title is the labelState value at the moment of the call, so later
                // title changes do not affect this sheet.
                FavoriteFragmentViewState fragmentViewState = (FavoriteFragmentViewState) this.owner.labelState.getValue();
                final String str2 = fragmentViewState.shareMyFavoriteListTitle;
                // The pair's first and second values are cast to String and passed in that order
                // after the title, so swapping them in the caller swaps them in the sheet.
                final String str3 = (String) pair.getFirst();
                final String str4 = (String) pair.getSecond();
                uiEffectChannel.d(new OpenSharedUrlBottomSheet(str2, str3, str4));
                // Tracking happens only after the effect has been handed to the channel, and the
                // event is built from the view model's ioDispatcher field.
                this.owner.eventBus.track(new ShareFavListEvent(this.owner.ioDispatcher));
                return Unit.INSTANCE;
        }
    }
}
