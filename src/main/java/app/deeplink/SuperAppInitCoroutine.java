/*
 * Three-variant suspend lambda that drives SuperAppViewModel startup. Kind 0 runs with a
 * ConfigUiModel: it passes ApiFailure(false) to handleFailure, sends the pending world-shop data
 * to analytics, initializes the super-app controller, and builds the two tooltip configs. When the
 * tooltip preferences allow, it also hands a kind-1 instance to a helper with the view-model
 * scope. Kind 1 posts SuperAppInitialEvent to the view model's events. Kind 2 builds a
 * loading-wrapped list flow, passes it with SuperAppUpdateCoroutine kind 0 to a helper, and
 * launches the result in the view-model scope. No branch suspends, and each returns Unit.
 */
package app.deeplink;

import androidx.lifecycle.ViewModelKt;

import com.lcw.feature.shared.config.domain.model.ConfigUiModel;
import com.belrator.android.R;

import ev.ApiFailure;
import kotlin.jvm.functions.Function2;
import ui.loading.LoadingViewModel;
import app.tooltip.SuperAppType;
import app.tooltip.TooltipConfig;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import ta0.SuperAppTooltipPreferences;
import tt.g_2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import xu0.WorldShopHandler;
import app.coroutines.internal.SuspendLambda;
import app.splash.WorldShopEvent;

public final class SuperAppInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body branch and the cast in invoke: 0 expects ConfigUiModel, 1 CoroutineScope,
     * and any other value FlowCollector.
     */
    public final int kind;
    public final SuperAppViewModel viewModel;

    public SuperAppInitCoroutine(SuperAppViewModel superAppViewModel, Continuation continuation2, int i) {
        super(2, continuation2);
        this.kind = i;
        this.viewModel = superAppViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                // The argument only drives the cast; create discards it and no branch reads it.
                return ((SuperAppInitCoroutine) create((ConfigUiModel) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuperAppInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuperAppInitCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.kind) {
            case 0:
                return new SuperAppInitCoroutine(this.viewModel, continuation2, 0);
            case 1:
                return new SuperAppInitCoroutine(this.viewModel, continuation2, 1);
            default:
                return new SuperAppInitCoroutine(this.viewModel, continuation2, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        SuperAppViewModel superAppViewModel = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                g_2.k(obj);
                superAppViewModel.handleFailure(new ApiFailure(false));
                WorldShopHandler worldShopHandler = superAppViewModel.worldShopHandler;
                // Analytics receives the pending data before it is cleared below, so the event
                // carries the value held at this point.
                superAppViewModel.analytics.send(new WorldShopEvent(worldShopHandler.pendingData));
                superAppViewModel.superAppController.initialize();
                // Cleared only after the analytics event has taken the value.
                worldShopHandler.pendingData = null;
                String primaryTooltipText = superAppViewModel.stringProvider.getString(R.string.superAppLCWTooltipText);
                String secondaryTooltipText = superAppViewModel.stringProvider.getString(R.string.superAppMPTooltipText);
                // Kinds 1 and 2 of SuperAppStateFunction read and set the primary shown flag, and
                // kinds 3 and 4 do the same for the secondary flag. Each config also gets the text
                // from its matching string resource.
                superAppViewModel.tooltipConfigs = kotlin.collections.ArraysKt.asList(new TooltipConfig[]{new TooltipConfig(SuperAppType.LCW, new SuperAppStateFunction(superAppViewModel, 1), new SuperAppStateFunction(superAppViewModel, 2), primaryTooltipText), new TooltipConfig(SuperAppType.MP, new SuperAppStateFunction(superAppViewModel, 3), new SuperAppStateFunction(superAppViewModel, 4), secondaryTooltipText)});
                SuperAppTooltipPreferences preferences = (SuperAppTooltipPreferences) superAppViewModel.tooltipPreferences;
                // The follow-up coroutine only runs while neither stored flag is set.
                if (!((Boolean) preferences.tooltipsDisabled.getValue(preferences, SuperAppTooltipPreferences.$$delegatedProperties[3])).booleanValue() && !((Boolean) preferences.onboardingShown.getValue(preferences, SuperAppTooltipPreferences.$$delegatedProperties[0])).booleanValue()) {
                    // The kind-1 instance handed over here is the one whose body posts
                    // SuperAppInitialEvent.
                    sw0.a0_2.y(ViewModelKt.getViewModelScope(superAppViewModel), null, new SuperAppInitCoroutine(superAppViewModel, (Continuation) null, 1), 3);
                }
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                g_2.k(obj);
                superAppViewModel.events.post(SuperAppInitialEvent.INSTANCE);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                g_2.k(obj);
                // Kind 0 of SuperAppStateFunction is the supplier that builds the super-app list
                // flow for the loading wrapper.
                vw0.s_2 loadingFlow = LoadingViewModel.withLoading(superAppViewModel, null, new SuperAppStateFunction(superAppViewModel, 0), 3);
                // SuperAppUpdateCoroutine kind 0 takes SuperAppListUiModel values and writes them
                // into superAppState. launchIn ties the combined flow to the view-model scope, so
                // it stops when that scope is cancelled.
                FlowKt.launchIn(tt.d_2.f(new SuperAppUpdateCoroutine(superAppViewModel, (Continuation) null, 0), loadingFlow), ViewModelKt.getViewModelScope(superAppViewModel));
                return unit;
        }
    }
}
