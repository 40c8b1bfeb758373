/*
 * Bundles six unrelated deferred actions behind one no-argument function, chosen by actionId at
 * invoke time and fed by a target object and a boolean flag. Each case casts the target to its own
 * type, so an id paired with a target of another type throws ClassCastException. Ids 0 to 3 act at
 * once and return Unit. Id 4 and every other id build and return a flow without collecting it. The
 * two constructors differ only in parameter order.
 */
package app.theme;

import android.database.SQLException;

import app.checkout.BasketCheckoutContinuation;
import app.checkout.CatchHandler;
import app.checkout.CoroutineBlock;
import app.checkout.PaymentSessionAlt;
import app.checkout.ResumableLambda;
import app.checkout.flows.MultiStepSuspendLambda;
import app.checkout6.CheckoutViewModel;
import app.checkout6.PaymentUiState;
import app.core.AppHelpers;
import app.db.ConnectionPoolManager;
import app.editor.EditorController;
import app.flow.CollectorSuspendLambda;
import app.flow.ErrorEmitter;
import app.flow.FlowLambda;
import app.ixvitec.DataSharingViewModel;
import kotlin.Unit;
import com.lcw.feature.view.progressbutton.LcwProgressButton;
import coroutines.CoroutineContext;
import coroutines.flow.CatchingFlow;
import coroutines.flow.FlowBuilder;
import coroutines.flow.FlowKt;
import coroutines.flow.MutableFlow;
import coroutines.flow.StateFlow;
import coroutines.flow.StateFlowHolder;
import coroutines.flow.SuspendingFlowCollector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiActionLambda implements functions.Function0 {
    public final int actionId;
    public final Object target;
    public final boolean flag;

    public MultiActionLambda(Object target, boolean flag, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.flag = flag;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int id = this.actionId;
        Unit unit = Unit.INSTANCE;
        boolean value = this.flag;
        Object receiver = this.target;
        switch (id) {
            case 0:
                ((Function1) receiver).invoke(Boolean.valueOf(!value));
                return unit;
            case 1:
                Function0 function0 = (Function0) receiver;
                int behavior = LcwProgressButton.DEFAULT_PROGRESSBAR_BEHAVIOR;
                if (value) {
                    function0.invoke();
                }
                return unit;
            case 2:
                ConnectionPoolManager poolManager = (ConnectionPoolManager) receiver;
                // The flag picks which pool the timeout message names. Both pools are dumped,
                // writer first, whatever the flag.
                String poolType = value ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                sb.append("Timed out attempting to acquire a " + poolType + " connection.");
                sb.append("\n\nWriter pool:\n");
                poolManager.writerPool.dump(sb);
                sb.append("Reader pool:");
                sb.append('\n');
                poolManager.readerPool.dump(sb);
                String message = sb.toString();
                try {
                    androidx.work.w_2.l(5, message);
                    throw null;
                } catch (SQLException e) {
                    // Policy 1 rethrows the exception. Policy 2 prints its stack trace and returns
                    // Unit, and any other value returns Unit without output.
                    int policy = poolManager.exceptionPolicy;
                    if (policy != 1) {
                        if (policy == 2) {
                            e.printStackTrace();
                            return unit;
                        }
                        return unit;
                    }
                    throw e;
                }
            case 3:
                EditorController editorController = (EditorController) receiver;
                // Id 3 emits Unit on the editor's event flow only when the flag is true and the
                // flow exists. The flow must be a StateFlowHolder for the cast to succeed.
                if (value) {
                    MutableFlow eventFlow = editorController.getEventFlow();
                    if (eventFlow != null) {
                        ((StateFlowHolder) eventFlow).tryEmit(unit);
                    }
                }
                return unit;
            case 4:
                AppHelpers appHelpers = ((DataSharingViewModel) receiver).router;
                MultiStepSuspendLambda multiStepSuspend = new MultiStepSuspendLambda(appHelpers, value, null);
                // The flag is passed into the multi-step block. The resulting flow, wrapped in two
                // collector layers and an error handler, runs upstream on the router's secondary
                // context.
                return FlowKt.flowOn(new CatchingFlow(new SuspendingFlowCollector(new SuspendingFlowCollector(new CollectorSuspendLambda(2, null, 19), new FlowBuilder(multiStepSuspend)), new FlowLambda(3, null, 19)), new ErrorEmitter(3, null, 19)), (CoroutineContext) appHelpers.secondary);
            default:
                CheckoutViewModel checkoutViewModel = (CheckoutViewModel) receiver;
                PaymentSessionAlt paymentSessionAlt = checkoutViewModel.productRepository.paymentSession;
                StateFlow stateFlow = checkoutViewModel.checkoutStateFlow;
                // State values are read when invoke runs, not when the flow is collected, and each
                // read calls getValue again. Note, label and reference are sent only when the flag
                // is true; otherwise they are null. The flow runs on the payment session's
                // dispatcher.
                return FlowKt.flowOn(new CatchingFlow(new SuspendingFlowCollector(new SuspendingFlowCollector(new CoroutineBlock(2, null, 1), new FlowBuilder(new BasketCheckoutContinuation(paymentSessionAlt, Boolean.valueOf(((PaymentUiState) stateFlow.state.getValue()).isEnabled), Long.valueOf(((PaymentUiState) stateFlow.state.getValue()).primaryId), value ? ((PaymentUiState) stateFlow.state.getValue()).note : null, value ? ((PaymentUiState) stateFlow.state.getValue()).label : null, value ? ((PaymentUiState) stateFlow.state.getValue()).reference : null, Long.valueOf(((PaymentUiState) stateFlow.state.getValue()).secondaryId), checkoutViewModel.destination.getWishListId(), null))), new CatchHandler(3, null, 1)), new ResumableLambda(3, null, 1)), paymentSessionAlt.dispatcher);
        }
    }

    /**
     * Sets the same fields as the first constructor, with flag and target swapped in the parameter
     * list.
     */
    public MultiActionLambda(boolean flag, Object target, int actionId) {
        this.actionId = actionId;
        this.flag = flag;
        this.target = target;
    }
}
