/*
 * Five-variant no-argument function bound to a SuperAppViewModel. Kind 0 builds the super-app list
 * flow from the list use case and moves it onto the use case's dispatcher with flowOn. Kinds 1 and
 * 3 read the primary and secondary tooltip-shown flags, and kinds 2 and 4 set them to true.
 * SuperAppInitCoroutine uses kinds 1 to 4 as the getter and setter pairs of its tooltip configs,
 * and kind 0 as the source inside its loading wrapper.
 */
package app.deeplink;

import app.checkout.address.MultiActionSuspendLambda;
import app.flow.CollectorSuspendLambda;
import app.flow.ErrorEmitter;
import app.flow.FlowLambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.core.SuperAppListUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import ta0.SuperAppTooltipPreferences;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;

public final class SuperAppStateFunction implements Function0 {
    /**
     * Any value other than 0 to 3 runs the secondary-flag setter.
     */
    public final int kind;
    public final SuperAppViewModel viewModel;

    public SuperAppStateFunction(SuperAppViewModel superAppViewModel, int i) {
        this.kind = i;
        this.viewModel = superAppViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        SuperAppViewModel superAppViewModel = this.viewModel;
        switch (i) {
            case 0: {
                SuperAppListUseCase useCase = superAppViewModel.superAppListUseCase;
                vw0.k_2 source = new vw0.k_2(new MultiActionSuspendLambda(useCase, (Continuation) null, 12));
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) useCase.dispatcher;
                vw0.s_2 started = new vw0.s_2(new CollectorSuspendLambda(2, (Continuation) null, 20), source);
                vw0.s_2 completed = new vw0.s_2(started, new FlowLambda(3, (Continuation) null, 20));
                // flowOn runs the source and the stages wrapped around it on the use case's
                // dispatcher, while downstream collection stays in the collector's own context.
                return FlowKt.flowOn(new vw0.q_2(completed, new ErrorEmitter(3, (Continuation) null, 20)), dispatcher);
            }
            case 1: {
                SuperAppTooltipPreferences preferences = (SuperAppTooltipPreferences) superAppViewModel.tooltipPreferences;
                // Index 1 of the delegated-property table belongs to the primary flag, and the
                // setter in kind 2 uses the same index, so getter and setter stay on one property.
                return (Boolean) preferences.primaryTooltipShown.getValue(preferences, SuperAppTooltipPreferences.$$delegatedProperties[1]);
            }
            case 2: {
                SuperAppTooltipPreferences preferences = (SuperAppTooltipPreferences) superAppViewModel.tooltipPreferences;
                preferences.primaryTooltipShown.setValue(preferences, SuperAppTooltipPreferences.$$delegatedProperties[1], Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 3: {
                SuperAppTooltipPreferences preferences = (SuperAppTooltipPreferences) superAppViewModel.tooltipPreferences;
                return (Boolean) preferences.secondaryTooltipShown.getValue(preferences, SuperAppTooltipPreferences.$$delegatedProperties[2]);
            }
            default: {
                SuperAppTooltipPreferences preferences = (SuperAppTooltipPreferences) superAppViewModel.tooltipPreferences;
                preferences.secondaryTooltipShown.setValue(preferences, SuperAppTooltipPreferences.$$delegatedProperties[2], Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
