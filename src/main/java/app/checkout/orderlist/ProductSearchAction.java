/*
 * Deferred request builder for the order history view model. When invoked, it builds a request
 * from the query, sort order, filter, page index and page size against the view model's
 * repository. It then wraps that request in a flow, adds start, error-reply and catch stages, and
 * finally applies the repository's dispatcher through flowOn.
 */
package app.checkout.orderlist;

import app.checkout.coroutines.CheckoutRequestContinuation;
import app.collect2.OrderRepository;
import app.coroutines3.ErrorReplyCoroutine;
import app.coroutines3.SuspendBlock;
import app.flow.FlowLambda;

import coroutines.flow.CatchFlow;
import coroutines.flow.FlowBuilder;
import coroutines.flow.FlowKt;
import coroutines.flow.SuspendingFlowCollector;

import dispatch.CoroutineContext;

import kotlin.jvm.functions.Function0;

public final class ProductSearchAction implements Function0 {
    public final OrderHistoryViewModel source;
    public final String query;
    public final int sortOrder;
    public final String filter;
    public final int pageSize;
    public final int pageIndex;

    public ProductSearchAction(OrderHistoryViewModel source, String query, int sortOrder, String filter, int pageSize, int pageIndex) {
        this.source = source;
        this.query = query;
        this.sortOrder = sortOrder;
        this.filter = filter;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Object invoke() {
        OrderRepository repository = this.source.repository;
        Integer sortOrder = this.sortOrder;
        Integer pageSize = this.pageSize;
        Integer pageIndex = this.pageIndex;
        // The request takes the page index before the page size, the reverse of this class's
        // constructor, so keep that order when editing either call.
        CheckoutRequestContinuation request = new CheckoutRequestContinuation(repository, this.query, sortOrder, this.filter, pageIndex, pageSize, null);
        FlowBuilder flow = new FlowBuilder(request);
        CoroutineContext coroutineContext = repository.dispatcher;
        SuspendBlock startBlock = new SuspendBlock(2, null, 20);
        SuspendingFlowCollector startedFlow = new SuspendingFlowCollector(startBlock, flow);
        ErrorReplyCoroutine errorReply = new ErrorReplyCoroutine(3, null, 19);
        // Each stage wraps the previous one, so the catch stage added next sees both the request
        // flow and the start and error-reply stages.
        SuspendingFlowCollector repliedFlow = new SuspendingFlowCollector(startedFlow, errorReply);
        FlowLambda catchBlock = new FlowLambda(3, null, 19);
        return FlowKt.flowOn(new CatchFlow(repliedFlow, catchBlock), coroutineContext);
    }
}
