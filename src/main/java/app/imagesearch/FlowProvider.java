/*
 * Supplies a flow from the image search view model, picked by a variant fixed at construction.
 * Variant 0 returns a flow whose block hands the view model's profile holder, the collector and
 * the continuation to a static refreshProfile handler. Any other variant builds a flow from a
 * suspend block over the storage holder and passes it through two collector stages and a chained
 * stage. It then moves upstream work onto the coroutine context held in that holder's primary
 * field.
 */
package app.imagesearch;

import app.flow.FlowLambda;
import app.checkout.CoroutineBlock;
import app.checkout.ResumableLambda;
import app.checkout.remote.SuspendBlock;
import app.editor.MultiRoleHolder;
import app.misc.HolderAdapter;
import app.coroutines.flow.ChainedFlow;
import coroutines.flow.FlowBuilder;
import coroutines.flow.FlowKt;
import coroutines.flow.SuspendingFlowCollector;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.CoroutineContext;
import tamara.TamaraPayRequestHandler;

public final class FlowProvider implements Function0 {
    public final int variant;
    public final ImageSearchViewModel viewModel;

    public FlowProvider(ImageSearchViewModel imageSearchViewModel, int i) {
        this.variant = i;
        this.viewModel = imageSearchViewModel;
    }

    @Override // gw0.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                HolderAdapter holderAdapter = this.viewModel.getProfileHolderRef();
                // getClass() throws NullPointerException if the holder is null, so that failure
                // surfaces before any flow is built.
                holderAdapter.getClass();
                return new FlowBuilder((kotlin.jvm.functions.Function2<Object, Object, Object>) (collector, continuation) -> TamaraPayRequestHandler.refreshProfile(holderAdapter, (kotlinx.coroutines.flow.FlowCollector) collector, (kotlin.coroutines.Continuation) continuation));
            default:
                MultiRoleHolder multiRoleHolder = this.viewModel.getStorageRef();
                multiRoleHolder.getClass();
                FlowBuilder flowBuilder = new FlowBuilder(new SuspendBlock(multiRoleHolder, null, 28));
                CoroutineContext coroutineContext = (CoroutineContext) multiRoleHolder.primary;
                SuspendingFlowCollector started = new SuspendingFlowCollector(new CoroutineBlock(2, null, 10), flowBuilder);
                SuspendingFlowCollector completed = new SuspendingFlowCollector(started, (kotlin.jvm.functions.Function3) new FlowLambda(3, null, 10));
                return FlowKt.flowOn(new ChainedFlow(completed, new ResumableLambda(3, null, 10)), coroutineContext);
        }
    }
}
