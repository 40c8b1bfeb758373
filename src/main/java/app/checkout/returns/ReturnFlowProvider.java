/*
 * Builds, on each invoke, one of five values for ReturnOptionViewModel, chosen by index. Index 0
 * gives a return simulation request flow, 1 a return info request flow and 2 a return options
 * request flow. Index 3 gives the item list kept under returnItemList, and any other index gives
 * the parsed nextStep argument. The request flows read order fields, refund items and, for index
 * 0, the chosen return method from the view model when invoke runs. Each request is wrapped in
 * start, completion and catch stages and run upstream on its use case's dispatcher.
 */
package app.checkout.returns;

import app.util4.NextStepParser;
import calls.ReturnCallLambda;
import com.lcw.navigation.ScreenDestination;
import coroutines.CoroutineContext;
import coroutines.flow.CatchingFlow;
import coroutines.flow.FlowBuilder;
import coroutines.flow.FlowKt;
import coroutines.flow.WrappedFlow;
import flowops.CatchBlock;
import flowops.CompletionBlock;
import flowops.StartBlock;
import kotlin.jvm.functions.Function0;
import requests.RequestLambda;
import usecase.CatchLambda;
import usecase.CompletionLambda;
import usecase.ReturnInfoUseCase;
import usecase.ReturnOptionsUseCase;
import usecase.ReturnSimulationUseCase;
import usecase.StartLambda;

import java.util.List;

public final class ReturnFlowProvider implements Function0 {
    public final int index;
    public final ReturnOptionViewModel viewModel;

    public ReturnFlowProvider(ReturnOptionViewModel returnOptionViewModel, int index) {
        this.index = index;
        this.viewModel = returnOptionViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                ReturnOptionViewModel returnOptionViewModel = this.viewModel;
                ReturnSimulationUseCase simulationUseCase = returnOptionViewModel.simulationUseCase;
                ScreenDestination.OrderReturnOption orderReturnOption = returnOptionViewModel.orderReturnOption;
                Long orderId = orderReturnOption.getOrderId();
                // Missing order fields are sent as 0 or the empty string instead of null; for
                // example a null order id becomes 0 and a null email becomes "".
                Long orderIdValue = orderId != null ? orderId.longValue() : 0L;
                String orderNumber = orderReturnOption.getOrderNumber();
                String orderNumberValue = orderNumber == null ? "" : orderNumber;
                Long shippingId = orderReturnOption.getShippingId();
                Long shippingIdValue = shippingId != null ? shippingId.longValue() : 0L;
                String email = orderReturnOption.getEmail();
                String emailValue = email == null ? "" : email;
                String phoneNumber = orderReturnOption.getPhoneNumber();
                String phoneNumberValue = phoneNumber != null ? phoneNumber : "";
                // The refund items and return method id are read now; a later new value in
                // refundItems or stateStore does not reach a flow already built.
                List refundItems = (List) returnOptionViewModel.refundItems.getValue();
                // Unlike the order fields, the return method id gets no default and is passed as
                // the Long it holds, null included.
                Long returnMethodId = ((ReturnOptionUiState) returnOptionViewModel.stateStore.state.getValue()).returnMethod.id;
                ReturnCallLambda callLambda = new ReturnCallLambda(simulationUseCase, orderIdValue, orderNumberValue, shippingIdValue, emailValue, phoneNumberValue, refundItems, returnMethodId, null);
                FlowBuilder flowBuilder = new FlowBuilder(callLambda);
                CoroutineContext dispatcher = simulationUseCase.dispatcher;
                StartLambda startLambda = new StartLambda(2, null, 1);
                WrappedFlow startedFlow = new WrappedFlow(startLambda, flowBuilder);
                CompletionLambda completionLambda = new CompletionLambda(3, null, 0);
                WrappedFlow completedFlow = new WrappedFlow(startedFlow, completionLambda);
                CatchLambda catchLambda = new CatchLambda(3, null, 0);
                // Same layout as the other request cases: start stage, then completion, then catch
                // outermost, with flowOn moving the request and its stages onto the simulation use
                // case's dispatcher.
                return FlowKt.flowOn(new CatchingFlow(completedFlow, catchLambda), dispatcher);
            }
            case 1: {
                ReturnInfoUseCase returnInfoUseCase = this.viewModel.returnInfoUseCase;
                // This request takes no order fields; only the use case goes into it.
                RequestLambda requestLambda = new RequestLambda(returnInfoUseCase, null, 9);
                FlowBuilder flowBuilder = new FlowBuilder(requestLambda);
                CoroutineContext dispatcher = returnInfoUseCase.dispatcher;
                StartLambda startLambda = new StartLambda(2, null, 0);
                WrappedFlow startedFlow = new WrappedFlow(startLambda, flowBuilder);
                CompletionBlock completionBlock = new CompletionBlock(3, null, 29);
                WrappedFlow completedFlow = new WrappedFlow(startedFlow, completionBlock);
                CatchBlock catchBlock = new CatchBlock(3, null, 29);
                return FlowKt.flowOn(new CatchingFlow(completedFlow, catchBlock), dispatcher);
            }
            case 2: {
                ReturnOptionViewModel returnOptionViewModel2 = this.viewModel;
                ReturnOptionsUseCase returnOptionsUseCase = returnOptionViewModel2.returnOptionsUseCase;
                ScreenDestination.OrderReturnOption orderReturnOption = returnOptionViewModel2.orderReturnOption;
                // Same defaults as case 0 (0 for a missing number, "" for a missing string), plus
                // the customer id; no return method is sent.
                Long customerId = orderReturnOption.getCustomerId();
                Long customerIdValue = customerId != null ? customerId.longValue() : 0L;
                Long orderId = orderReturnOption.getOrderId();
                Long orderIdValue = orderId != null ? orderId.longValue() : 0L;
                String orderNumber = orderReturnOption.getOrderNumber();
                String orderNumberValue = orderNumber == null ? "" : orderNumber;
                Long shippingId = orderReturnOption.getShippingId();
                Long shippingIdValue = shippingId != null ? shippingId.longValue() : 0L;
                String email = orderReturnOption.getEmail();
                String emailValue = email == null ? "" : email;
                String phoneNumber = orderReturnOption.getPhoneNumber();
                String phoneNumberValue = phoneNumber != null ? phoneNumber : "";
                List refundItems = (List) returnOptionViewModel2.refundItems.getValue();
                ReturnCallLambda callLambda = new ReturnCallLambda(returnOptionsUseCase, customerIdValue, orderIdValue, orderNumberValue, shippingIdValue, emailValue, phoneNumberValue, refundItems, null);
                FlowBuilder flowBuilder = new FlowBuilder(callLambda);
                CoroutineContext dispatcher = returnOptionsUseCase.dispatcher;
                StartBlock startBlock = new StartBlock(2, null, 26);
                WrappedFlow startedFlow = new WrappedFlow(startBlock, flowBuilder);
                CompletionBlock completionBlock = new CompletionBlock(3, null, 25);
                WrappedFlow completedFlow = new WrappedFlow(startedFlow, completionBlock);
                CatchBlock catchBlock = new CatchBlock(3, null, 25);
                return FlowKt.flowOn(new CatchingFlow(completedFlow, catchBlock), dispatcher);
            }
            case 3:
                // Returns what tempStore holds under returnItemList; a value of another type fails
                // the cast, while null passes through.
                return (List) this.viewModel.tempStore.read("returnItemList");
            default: {
                NextStepParser parser = HeaderBinding2.stepParser;
                // Whatever get returns for nextStep, null included, goes to the parser unchanged.
                String nextStep = (String) this.viewModel.savedStateHandle.get("nextStep");
                return parser.parse(nextStep);
            }
        }
    }
}
