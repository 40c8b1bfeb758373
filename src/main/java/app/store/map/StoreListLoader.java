/*
 * Builds the flow that loads stores for one city and county in the store map; invoke returns it
 * without collecting it. invoke reads the isMpStore and isVisible entries from the view model's
 * saved state and passes them, with both ids and the repository, to CheckoutCompletionLambda. It
 * then nests the result with ErrorLoggingLambda, ErrorLoggingFlowCollector and SuspendLambdaFlow
 * through s_2 and q_2.
 */
package app.store.map;

import androidx.lifecycle.SavedStateHandle;

import app.remote.AddressRepository;

import app.checkout.CheckoutCompletionLambda;

import app.coroutines.ErrorLoggingFlowCollector;
import app.coroutines.ErrorLoggingLambda;
import app.coroutines.SuspendLambdaFlow;

import kotlinx.coroutines.CoroutineDispatcher;

import vw0.k_2;
import kotlinx.coroutines.flow.FlowKt;
import vw0.q_2;
import vw0.s_2;

public final class StoreListLoader implements gw0.a {
    public final StoreMapViewModel viewModel;
    public final long cityId;
    public final long countyId;

    public StoreListLoader(StoreMapViewModel viewModel, long cityId, long countyId) {
        this.viewModel = viewModel;
        this.cityId = cityId;
        this.countyId = countyId;
    }

    @Override
    public final Object invoke() {
        StoreMapViewModel viewModel_ = viewModel;
        AddressRepository repo = viewModel_.storeUseCase;
        SavedStateHandle savedState = viewModel_.savedState;
        // The casts require whatever savedState.a returns for these keys to be a Boolean or null;
        // anything else throws ClassCastException.
        Boolean isMpStore_ = (Boolean) savedState.a("isMpStore");
        Boolean isVisible_ = (Boolean) savedState.a("isVisible");
        CheckoutCompletionLambda lambda_ = new CheckoutCompletionLambda(repo, cityId, countyId, isVisible_, isMpStore_, null);
        k_2 flow = new k_2(lambda_);
        CoroutineDispatcher dispatcher = repo.dispatcher;
        ErrorLoggingLambda lambda = new ErrorLoggingLambda(2, null, 29);
        s_2 flow_ = new s_2(lambda, flow);
        ErrorLoggingFlowCollector collector = new ErrorLoggingFlowCollector(3, null, 29);
        s_2 lambdaFlow = new s_2(flow_, collector);
        SuspendLambdaFlow lambdaFlow_ = new SuspendLambdaFlow(3, null, 29);
        // The final flow is passed to flowOn together with the repository's dispatcher.
        return FlowKt.flowOn(new q_2(lambdaFlow, lambdaFlow_), dispatcher);
    }
}
