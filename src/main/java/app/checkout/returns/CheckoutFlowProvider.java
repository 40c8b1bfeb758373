/*
 * Supplies one of two values, chosen by index each time invoke runs. For 0 it builds a flow that
 * makes the bank account request with start, completion and catch stages attached, and moves it
 * onto the use case's dispatcher. For any other index it returns whatever the owner's
 * pageRulesSource.load gives. Each call to invoke builds a new flow or calls load again.
 */
package app.checkout.returns;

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
import usecase.BankAccountUseCase;

public final class CheckoutFlowProvider implements Function0 {
    public final int index;
    public final ReturnOptionViewModel2 owner;

    public CheckoutFlowProvider(ReturnOptionViewModel2 returnOptionViewModel2, int index) {
        this.index = index;
        this.owner = returnOptionViewModel2;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                BankAccountUseCase bankAccountUseCase = this.owner.bankAccountUseCase;
                RequestLambda requestLambda = new RequestLambda(bankAccountUseCase, null, 7);
                FlowBuilder flowBuilder = new FlowBuilder(requestLambda);
                CoroutineContext dispatcher = bankAccountUseCase.dispatcher;
                StartBlock startBlock = new StartBlock(2, null, 21);
                // The start stage wraps the request flow, the completion stage wraps that, and the
                // catch stage is built around the result, so it sits outermost before flowOn.
                WrappedFlow startedFlow = new WrappedFlow(startBlock, flowBuilder);
                CompletionBlock completionBlock = new CompletionBlock(3, null, 20);
                WrappedFlow completedFlow = new WrappedFlow(startedFlow, completionBlock);
                CatchBlock catchBlock = new CatchBlock(3, null, 20);
                // flowOn changes only the context of the stages upstream of it, so the request
                // runs on the use case's dispatcher while collectors keep their own context.
                return FlowKt.flowOn(new CatchingFlow(completedFlow, catchBlock), dispatcher);
            }
            default:
                // Every index other than 0 lands here.
                return this.owner.pageRulesSource.load();
        }
    }
}
