/*
 * Value supplier for PelriRoViewModel, chosen by variant. Variant 0 returns the profile stored
 * under the DS_PROFILE key in the view model's saved state. Any other variant builds a new profile
 * flow from the repository's scope holder on every call.
 */
package pelriro;

import app.collect2.CollectorContinuation;
import app.collect2.ErrorEmitLambda;
import app.collect2.IndexedSuspendLambda;
import app.galbevel.TaskContinuation;
import app.coroutine.context.CoroutineContext;
import kotlin.jvm.functions.Function0;
import app.scope.ScopeHolder;

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel;

import coroutines.flow.CatchingFlow;
import coroutines.flow.FlowBuilder;
import coroutines.flow.FlowKt;
import coroutines.flow.SuspendingFlowCollector;

public final class ProfileProvider implements Function0 {
    public final PelriRoViewModel viewModel;
    public final int variant;

    public ProfileProvider(PelriRoViewModel pelriRoViewModel, int i) {
        this.variant = i;
        this.viewModel = pelriRoViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The cast fails at run time if the stored value is of another type.
                return (ProfileUiModel) this.viewModel.savedStateHandle.get("DS_PROFILE");
            default: {
                ScopeHolder scopeHolder = this.viewModel.profileRepository.scopeHolder;
                // The chain is built inside out: the loader flow, then a start stage, then a
                // per-step stage, then error catching. Finally flowOn applies the scope holder's
                // context.
                CollectorContinuation loader = new CollectorContinuation(scopeHolder, null, 24);
                FlowBuilder flow = new FlowBuilder(loader);
                CoroutineContext context = (CoroutineContext) scopeHolder.context;
                TaskContinuation startAction = new TaskContinuation(2, null, 27);
                SuspendingFlowCollector started = new SuspendingFlowCollector(startAction, flow);
                IndexedSuspendLambda stepAction = new IndexedSuspendLambda(3, null, 26);
                SuspendingFlowCollector stepped = new SuspendingFlowCollector(started, stepAction);
                ErrorEmitLambda errorAction = new ErrorEmitLambda(3, null, 26);
                return FlowKt.flowOn(new CatchingFlow(stepped, errorAction), context);
            }
        }
    }
}
