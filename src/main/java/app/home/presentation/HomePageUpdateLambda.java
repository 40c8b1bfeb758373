/*
 * Coroutine body that writes a freshly loaded home model or pinned-products model into the view
 * model's uiState. The type field picks the branch: 0 takes a HomePageUiModel, and any other value
 * takes a PinnedProductsUiModel. invoke calls create, which builds a new instance holding the
 * argument in uiModel, then runs invokeSuspend on that instance. The order matters because
 * invokeSuspend reads uiModel, which is null on an instance made by the constructor alone.
 */
package app.home.presentation;

import kotlin.coroutines.Continuation;
import app.coroutines.internal.LambdaBase;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import com.lcw.feature.precheckout.domain.model.home.HomePageUiModel;
import com.lcw.feature.precheckout.domain.model.home.PinnedProductsUiModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class HomePageUpdateLambda extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * Set only by create; holds the model that this run writes into the state.
     */
    public Object uiModel;
    public final int type;
    public final HomeTabViewModel viewModel;

    public HomePageUpdateLambda(HomeTabViewModel homePageScreenViewModel, Continuation continuation2, int type) {
        super(2, continuation2);
        this.type = type;
        this.viewModel = homePageScreenViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Type carries over to the copy: 0 stays 0, and any other value, say 2, becomes 1.
        switch (this.type) {
            case 0:
                HomePageUpdateLambda homePageUpdateLambda = new HomePageUpdateLambda(this.viewModel, continuation2, 0);
                homePageUpdateLambda.uiModel = obj;
                return homePageUpdateLambda;
            default:
                HomePageUpdateLambda homePageUpdateLambda2 = new HomePageUpdateLambda(this.viewModel, continuation2, 1);
                homePageUpdateLambda2.uiModel = obj;
                return homePageUpdateLambda2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException if the caller passes the other kind of model.
                HomePageUpdateLambda homePageUpdateLambda = (HomePageUpdateLambda) create((HomePageUiModel) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                homePageUpdateLambda.invokeSuspend(unit);
                return unit;
            default:
                HomePageUpdateLambda homePageUpdateLambda2 = (HomePageUpdateLambda) create((PinnedProductsUiModel) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                homePageUpdateLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        HomeTabViewModel pinViewModel = this.viewModel;
        switch (type) {
            case 0:
                HomePageUiModel homePageUiModel = (HomePageUiModel) this.uiModel;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value this body was resumed with is a failure.
                ResultKt.throwOnFailure(obj);
                MutableStateFlow<HomeTabState> observableValue = pinViewModel.uiState;
                // If another writer changes uiState between getValue and compareAndSet, the swap
                // fails and the copy is rebuilt from the newer state, so that writer's change is
                // kept.
                while (true) {
                    HomeTabState value = observableValue.getValue();
                    // The copy gets false and the model's result.dateValue, with null and 56 as
                    // the remaining arguments.
                    HomeTabState copy = HomeTabState.copy$default(value, false, homePageUiModel.result.dateValue, null, 56);
                    if (observableValue.compareAndSet(value, copy)) {
                        return unit;
                    }
                }
            default:
                PinnedProductsUiModel pinnedProductsUiModel = (PinnedProductsUiModel) this.uiModel;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow<HomeTabState> observableValue2 = pinViewModel.uiState;
                while (true) {
                    HomeTabState value2 = observableValue2.getValue();
                    // Same retry loop as above, but the copy takes the model's resultList instead
                    // of a date value, with 55 as the last argument.
                    HomeTabState copy$default = HomeTabState.copy$default(value2, false, null, pinnedProductsUiModel.resultList, 55);
                    if (observableValue2.compareAndSet(value2, copy$default)) {
                        return unit;
                    }
                }
        }
    }
}
