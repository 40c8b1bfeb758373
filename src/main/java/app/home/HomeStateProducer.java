/*
 * Builds, on each invoke, the flow that HomeLaunchCoroutine passes to loadContent, either for the
 * home page (variant 0) or for the configuration (any other variant). Both branches have the same
 * shape. A FlowBuilder around the request lambda is wrapped twice, with a collector lambda and
 * then an error emitter, and placed under a CatchFlow. flowOn then moves the result onto the
 * source object's own coroutine context.
 */
package app.home;

import app.checkout.address.MultiActionSuspendLambda;
import app.core.EventListener2;
import app.editor.MultiRoleHolder;
import app.flow.CollectorSuspendLambda;
import app.flow.ErrorEmitter;
import app.flow.FlowLambda;
import app.remote.RemoteRequestLambda;
import coroutines.CoroutineContext;
import flows.CatchFlow;
import coroutines.flow.FlowBuilder;
import coroutines.flow.FlowKt;
import flows.WrappedFlow;
import kotlin.jvm.functions.Function0;
import settings.AmountInfoDtoSerializer;

public final class HomeStateProducer implements Function0 {
    public final int variant;
    public final HomeViewModel viewModel;

    public HomeStateProducer(HomeViewModel homeViewModel, int i) {
        this.variant = i;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                HomeViewModel homeViewModel = this.viewModel;
                MultiRoleHolder multiRoleHolder = homeViewModel.coordinator;
                // The preference is read at invoke time, so each new flow uses the value that is
                // current when it is built, not when the producer was created.
                long preferenceValue = ((AmountInfoDtoSerializer) homeViewModel.superAppPreferences).readValue();
                // Throws NullPointerException here if the coordinator is null, before any flow is
                // built.
                multiRoleHolder.getClass();
                return FlowKt.flowOn(new CatchFlow(new WrappedFlow(new WrappedFlow(new CollectorSuspendLambda(2, null, 12), new FlowBuilder(new RemoteRequestLambda(multiRoleHolder, preferenceValue, null, 2))), new ErrorEmitter(3, null, 12)), new FlowLambda(3, null, 12)), (CoroutineContext) multiRoleHolder.secondary);
            default:
                HomeViewModel homeViewModel2 = this.viewModel;
                EventListener2 eventListener2 = homeViewModel2.configRepository;
                // Same null check for configRepository.
                eventListener2.getClass();
                return FlowKt.flowOn(new CatchFlow(new WrappedFlow(new WrappedFlow(new CollectorSuspendLambda(2, null, 17), new FlowBuilder(new MultiActionSuspendLambda(eventListener2, null, 11))), new ErrorEmitter(3, null, 17)), new FlowLambda(3, null, 17)), (CoroutineContext) eventListener2.coroutineContext);
        }
    }
}
