/*
 * Builds flows that run on the given dispatcher. fetchPage wraps an AddressSelectFlow block and
 * fetchCount wraps a ProductListSuspendLambda block, each inside a k_2. Each method then chains a
 * CollectorSuspendLambda stage, a FlowLambda stage and an ErrorEmitter stage. Last, flowOn
 * attaches context to the whole chain. Both constructors store the same two fields whatever the
 * argument order.
 */
package app.remote;

import app.checkout.address3.CheckoutDependencies;
import app.flow.CollectorSuspendLambda;
import app.flow.ErrorEmitter;
import app.flow.FlowLambda;
import kotlinx.coroutines.CoroutineDispatcher;
import vw0.k_2;
import kotlinx.coroutines.flow.FlowKt;
import vw0.q_2;
import vw0.s_2;

public final class ProductFetcher {
	public final CheckoutDependencies dependencies;
	public final CoroutineDispatcher context;

	public ProductFetcher(CoroutineDispatcher context, CheckoutDependencies dependencies) {
		this.context = context;
		this.dependencies = dependencies;
	}

	public ProductFetcher(CheckoutDependencies dependencies, CoroutineDispatcher context) {
		this.dependencies = dependencies;
		this.context = context;
	}

	public kotlinx.coroutines.flow.Flow fetchPage(long firstId, Long secondId, Long thirdId, String firstText, boolean flag, String secondText) {
		AddressSelectFlow block = new AddressSelectFlow(this, firstId, secondId, thirdId, firstText, flag, secondText, null);
		k_2 flow = new k_2(block);
		// All three stage lambdas here get the trailing 11, just as all three in fetchCount get 3.
		CollectorSuspendLambda startAction = new CollectorSuspendLambda(2, null, 11);
		// s_2 takes the action first and the flow second here, but the upstream first in the next
		// stage.
		s_2 started = new s_2(startAction, flow);
		FlowLambda transformAction = new FlowLambda(3, null, 11);
		s_2 transformed = new s_2(started, transformAction);
		ErrorEmitter errorAction = new ErrorEmitter(3, null, 11);
		// The error stage wraps both earlier stages, and flowOn applies context to the whole chain
		// last.
		return FlowKt.flowOn(new q_2(transformed, errorAction), this.context);
	}

	public kotlinx.coroutines.flow.Flow fetchCount(Long firstId, long secondId, Long thirdId, Long fourthId) {
		ProductListSuspendLambda block = new ProductListSuspendLambda(this, firstId, secondId, thirdId, fourthId, null);
		k_2 flow = new k_2(block);
		CollectorSuspendLambda startAction = new CollectorSuspendLambda(2, null, 3);
		s_2 started = new s_2(startAction, flow);
		FlowLambda transformAction = new FlowLambda(3, null, 3);
		s_2 transformed = new s_2(started, transformAction);
		ErrorEmitter errorAction = new ErrorEmitter(3, null, 3);
		return FlowKt.flowOn(new q_2(transformed, errorAction), this.context);
	}
}
