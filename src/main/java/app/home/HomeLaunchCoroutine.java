/*
 * Runs one of four bodies for HomeViewModel, chosen by the variant number fixed at construction.
 * The coroutine machinery calls create to get a fresh instance bound to a new continuation and
 * then invokeSuspend; invoke does both at once. Variant 1 starts the home page load and plugs in
 * variant 0 as its list-event handler. Variant 2 starts the configuration load only for logged-in
 * users. Variants 0 and 3 rewrite homePageState. Every body returns Unit directly and never
 * suspends, so each call runs to completion.
 */
package app.home;

import analytics.ScreenEvent;
import androidx.lifecycle.ViewModelKt;
import app.checkout.address.FlowConfig;
import kotlin.coroutines.Continuation;
import app.coroutines.CoroutineRunner;
import coroutines.CoroutineScope;
import coroutines.flow.FlowCollector;
import coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.ListEvent;
import loading.LoadingType;
import kotlin.Unit;
import settings.AmountInfoDtoSerializer;
import support.FlowBuilders;
import kotlin.ResultKt;
import app.coroutines.internal.LambdaBase;
import ui.loading.LoadingViewModel;

public final class HomeLaunchCoroutine extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * Selects the body: 0, 1 or 2, with any other value treated as 3.
     */
    public final int variant;
    public final HomeViewModel viewModel;

    public HomeLaunchCoroutine(HomeViewModel homeViewModel, Continuation continuation2, int i) {
        super(2, continuation2);
        this.variant = i;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The incoming value is ignored and only the view model and variant are carried over, so a
        // variant outside 0 to 2, such as 5, comes back as 3.
        switch (this.variant) {
            case 0:
                return new HomeLaunchCoroutine(this.viewModel, continuation2, 0);
            case 1:
                return new HomeLaunchCoroutine(this.viewModel, continuation2, 1);
            case 2:
                return new HomeLaunchCoroutine(this.viewModel, continuation2, 2);
            default:
                return new HomeLaunchCoroutine(this.viewModel, continuation2, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each cast checks the argument type its variant expects (ListEvent, CoroutineScope or
        // FlowCollector); a wrong type throws ClassCastException before the body runs.
        switch (this.variant) {
            case 0:
                HomeLaunchCoroutine homeLaunchCoroutine = (HomeLaunchCoroutine) create((ListEvent) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                homeLaunchCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                HomeLaunchCoroutine homeLaunchCoroutine2 = (HomeLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                homeLaunchCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 2:
                HomeLaunchCoroutine homeLaunchCoroutine3 = (HomeLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                homeLaunchCoroutine3.invokeSuspend(unit3);
                return unit3;
            default:
                HomeLaunchCoroutine homeLaunchCoroutine4 = (HomeLaunchCoroutine) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                homeLaunchCoroutine4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure instead of a value.
                ResultKt.throwOnFailure(obj);
                // Mask 253 clears only bit 2, so copy$default keeps homePages, selectedTab, menu
                // and isAppBarVisible and sets isHomePageResponseReceived to true.
                MutableStateFlow observableValue = this.viewModel.homePageState;
                Object value;
                // Retry until the state update is applied atomically.
                while (!observableValue.compareAndSet(value = observableValue.getValue(), HomeUiState.copy$default((HomeUiState) value, null, 0, false, 253))) {
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                HomeViewModel homeViewModel = this.viewModel;
                // Builds the page load from loadContent with producer variant 0, runs
                // HomeRefreshAction variant 0 on each emission, and hands list events to variant 0
                // of this class. Collection is tied to viewModelScope, so it stops when the view
                // model is cleared.
                FlowKt.launchIn(FlowBuilders.onListEvent(new HomeLaunchCoroutine(homeViewModel, null, 0), FlowBuilders.onEach(new HomeRefreshAction(homeViewModel, null, 0), LoadingViewModel.loadContent(homeViewModel, LoadingType.Default, new HomeStateProducer(homeViewModel, 0), 2))), ViewModelKt.getViewModelScope(homeViewModel));
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                HomeViewModel homeViewModel2 = this.viewModel;
                // Logged-out users skip the configuration load entirely; homePageState is left
                // unchanged in both branches.
                if (homeViewModel2.authManager.isLoggedIn()) {
                    FlowKt.launchIn(FlowBuilders.onEach(new FlowConfig(2, null, 6), LoadingViewModel.loadContent(homeViewModel2, LoadingType.None, new HomeStateProducer(homeViewModel2, 1), 2)), ViewModelKt.getViewModelScope(homeViewModel2));
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                HomeViewModel homeViewModel3 = this.viewModel;
                // Mask 127 clears only bit 128, so isAppBarVisible becomes true unless the stored
                // preference reads exactly 1: a value of 0 gives true and 1 gives false.
                MutableStateFlow observableValue2 = homeViewModel3.homePageState;
                Object value2;
                // Retry until the state update is applied atomically.
                while (!observableValue2.compareAndSet(value2 = observableValue2.getValue(), HomeUiState.copy$default((HomeUiState) value2, null, 0, ((AmountInfoDtoSerializer) homeViewModel3.superAppPreferences).readValue() != 1L, 127))) {
                }
                // The screen event is posted only after the state update; the refresh is then
                // launched in viewModelScope and this body returns without waiting for it.
                homeViewModel3.eventBus.post(ScreenEvent.INSTANCE);
                CoroutineRunner.launch(ViewModelKt.getViewModelScope(homeViewModel3), null, new HomeRefreshAction(homeViewModel3, null, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
