/*
 * Supplies a flow for a HelpViewModel, choosing its source by an int id: 0 uses sessionStore, and
 * any other id uses settingDataSource. Both branches build the same chain. A StateMachineLambda
 * over the source is wrapped in vw0.k_2, then two vw0.s_2 stages add a SuspendBlock and a
 * FlowLambda. A vw0.q_2 stage adds an ErrorReplyCoroutine, and flowOn applies the source's own
 * dispatcher.
 */
package help;

import app.collect.StateMachineLambda;

import app.core.AppHelpers;
import core.SessionStore;

import app.coroutines3.ErrorReplyCoroutine;
import app.coroutines3.SuspendBlock;
import app.flow.FlowLambda;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;

public final class StoreFlowSupplier implements Function0 {
    public final int $r8$classId;
    public final HelpViewModel this$0;

    public StoreFlowSupplier(HelpViewModel helpViewModel, int i) {
        this.$r8$classId = i;
        this.this$0 = helpViewModel;
    }

    // Builds the flow of one of the view model's sources, run on that source's dispatcher.
    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        HelpViewModel helpViewModel = this.this$0;
        // The two branches differ only in the source object and the trailing int passed to each
        // helper (26/25, 3/2, 2/1, 2/1). Ids such as 1 or -1 all take the default branch.
        switch (i) {
            case 0: {
                SessionStore sessionStore = helpViewModel.sessionStore;
                StateMachineLambda stateMachineLambda = new StateMachineLambda(sessionStore, null, 26);
                vw0.k_2 sourceFlow = new vw0.k_2(stateMachineLambda);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = sessionStore.dispatcher;
                SuspendBlock suspendBlock = new SuspendBlock(2, null, 3);
                vw0.s_2 firstStep = new vw0.s_2(suspendBlock, sourceFlow);
                FlowLambda suspendingCollector = new FlowLambda(3, null, 2);
                vw0.s_2 secondStep = new vw0.s_2(firstStep, suspendingCollector);
                ErrorReplyCoroutine errorReplyCoroutine = new ErrorReplyCoroutine(3, null, 2);
                // flowOn applies the dispatcher only to the stages built above it; code that
                // collects the returned flow keeps its own context.
                return FlowKt.flowOn(new vw0.q_2(secondStep, errorReplyCoroutine), dispatcher);
            }
            default: {
                AppHelpers appHelpers = helpViewModel.settingDataSource;
                StateMachineLambda stateMachineLambda = new StateMachineLambda(appHelpers, null, 25);
                vw0.k_2 sourceFlow = new vw0.k_2(stateMachineLambda);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = appHelpers.dispatcher;
                SuspendBlock suspendBlock = new SuspendBlock(2, null, 2);
                vw0.s_2 firstStep = new vw0.s_2(suspendBlock, sourceFlow);
                FlowLambda suspendingCollector = new FlowLambda(3, null, 1);
                vw0.s_2 secondStep = new vw0.s_2(firstStep, suspendingCollector);
                ErrorReplyCoroutine errorReplyCoroutine = new ErrorReplyCoroutine(3, null, 1);
                return FlowKt.flowOn(new vw0.q_2(secondStep, errorReplyCoroutine), dispatcher);
            }
        }
    }
}
