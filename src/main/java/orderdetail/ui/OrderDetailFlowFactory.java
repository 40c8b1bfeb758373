/*
 * Builds, on each invoke, a flow that requests one order's data from the order repository. The
 * request block is wrapped in a flow and layered with start, completion and error handlers. The
 * whole chain is then moved onto the repository's dispatcher.
 */
package orderdetail.ui;

import flowstate.CompletionHandler;
import flowstate.ErrorHandler;
import flowstate.StartHandler;

import orderdata.OrderRepository;

import orderrequest.RequestBlock;

public final class OrderDetailFlowFactory implements gw0.a {
   public final OrderDetailViewModel viewModel;
   public final Long customerId;
   public final Long shippingId;
   public final long orderId;
   public final String orderNumber;
   public final String customerName;

   public OrderDetailFlowFactory(OrderDetailViewModel viewModel, Long customerId, Long shippingId, long orderId, String orderNumber, String customerName) {
      this.viewModel = viewModel;
      this.customerId = customerId;
      this.shippingId = shippingId;
      this.orderId = orderId;
      this.orderNumber = orderNumber;
      this.customerName = customerName;
   }

   @Override
   public final Object invoke() {
      OrderRepository repository = this.viewModel.useCases.orderRepository;
      // The long id is boxed into a Long here; the customer and shipping ids are already nullable
      // Longs and may be null.
      Long orderId = this.orderId;
      RequestBlock requestBlock = new RequestBlock(repository, this.customerId, this.shippingId, orderId, this.orderNumber, this.customerName, null);
      vw0.k_2 requestFlow = new vw0.k_2(requestBlock);
      kotlinx.coroutines.CoroutineDispatcher dispatcher = repository.dispatcher;
      // Each handler wraps the flow built before it, so the request is the innermost layer and the
      // error handler the outermost.
      StartHandler startHandler = new StartHandler(2, null, 13);
      vw0.s_2 startFlow = new vw0.s_2(startHandler, requestFlow);
      CompletionHandler completionHandler = new CompletionHandler(3, null, 12);
      vw0.s_2 completionFlow = new vw0.s_2(startFlow, completionHandler);
      ErrorHandler errorHandler = new ErrorHandler(3, null, 12);
      // flowOn moves the upstream request and its handlers onto the repository dispatcher, while
      // the collector keeps its own context.
      return kotlinx.coroutines.flow.FlowKt.flowOn(new vw0.q_2(completionFlow, errorHandler), dispatcher);
   }
}
