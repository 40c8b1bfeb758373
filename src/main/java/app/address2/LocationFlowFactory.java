/*
 * Builds a flow of location results for the stored coordinates, with the index choosing the
 * source. With index 0, the source is cast to PickPointViewModel and the nearby address request
 * goes through its pickPointSaver. With any other index, it is cast to StoreMapViewModel and the
 * request goes through its locationUseCase, along with two flags from saved state. Both paths wrap
 * the request coroutine in a FlowBuilder and add three stages with SuspendingFlowCollector and
 * TransformedFlow. They then move the upstream work onto the data source's own context with
 * flowOn.
 */
package app.address2;

import androidx.lifecycle.SavedStateHandle;

import app.flow.CollectorSuspendLambda;
import app.flow.ErrorEmitter;
import app.flow.FlowLambda;
import app.checkout.LocationRequestCoroutine;
import coroutines.flow.FlowBuilder;
import coroutines.flow.SuspendingFlowCollector;
import app.flow.TransformedFlow;
import app.coroutines.CatchLambda;
import app.locationflow.OnStartLambda;
import app.coroutines.SuspendLambdaFlow;
import app.remote.ConfigHolder;
import app.remote.NearbyAddressFlow;
import app.remote.ProductFetcher;
import app.store.map.StoreMapViewModel;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowKt;

import ui.loading.LoadingViewModel;

public final class LocationFlowFactory implements Function0 {
    /**
     * Must match the source's runtime type: 0 for PickPointViewModel, any other value for
     * StoreMapViewModel; a mismatch throws ClassCastException in invoke.
     */
    public final int index;
    public final LoadingViewModel source;
    public final double latitude;
    public final double longitude;

    public LocationFlowFactory(LoadingViewModel source, double latitude, double longitude, int index) {
        this.index = index;
        this.source = source;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object invoke() {
        int zoom = index;
        PickPointViewModel pickPointViewModel3;
        StoreMapViewModel storeMapViewModel;
        switch (zoom) {
            case 0: {
                pickPointViewModel3 = (PickPointViewModel) source;
                ConfigHolder addressDataSaver = pickPointViewModel3.pickPointSaver;
                // Calling getClass() on null throws NullPointerException, so a missing saver fails
                // here before any flow is built.
                addressDataSaver.getClass();
                NearbyAddressFlow nearbyAddressFlow = new NearbyAddressFlow(addressDataSaver, this.latitude, this.longitude, null);
                FlowBuilder safeFlow = new FlowBuilder(nearbyAddressFlow);
                CoroutineContext coroutineContext = addressDataSaver.context;
                CollectorSuspendLambda collectorSuspendLambda = new CollectorSuspendLambda(2, null, 8);
                SuspendingFlowCollector suspendingFlowCollector = new SuspendingFlowCollector(collectorSuspendLambda, safeFlow);
                ErrorEmitter errorEmitter = new ErrorEmitter(3, null, 8);
                SuspendingFlowCollector suspendingFlowCollector2 = new SuspendingFlowCollector(suspendingFlowCollector, errorEmitter);
                FlowLambda flowLambda = new FlowLambda(3, null, 8);
                TransformedFlow transformedFlow = new TransformedFlow(suspendingFlowCollector2, flowLambda);

                // flowOn runs the stages built above on the saver's context, while the collector
                // keeps its own context.
                return FlowKt.flowOn(transformedFlow, coroutineContext);
            }
            default: {
                storeMapViewModel = (StoreMapViewModel) source;
                ProductFetcher productCategoryUseCase = storeMapViewModel.locationUseCase;
                SavedStateHandle savedState = storeMapViewModel.savedState;
                // SavedStateHandle.get returns null for a key that is absent, and both flags are
                // passed on as nullable Boolean objects without defaults.
                Boolean bool = (Boolean) savedState.get("isVisible");
                Boolean isMpStore = (Boolean) savedState.get("isMpStore");
                productCategoryUseCase.getClass();
                LocationRequestCoroutine locationRequestCoroutine = new LocationRequestCoroutine(productCategoryUseCase, this.latitude, this.longitude, bool, isMpStore, null);
                FlowBuilder safeFlow = new FlowBuilder(locationRequestCoroutine);
                CoroutineContext coroutineContext = productCategoryUseCase.context;
                OnStartLambda onStartLambda = new OnStartLambda(2, null, 28);
                SuspendingFlowCollector suspendingFlowCollector = new SuspendingFlowCollector(onStartLambda, safeFlow);
                CatchLambda catchLambda = new CatchLambda(3, null, 28);
                SuspendingFlowCollector suspendingFlowCollector2 = new SuspendingFlowCollector(suspendingFlowCollector, catchLambda);
                SuspendLambdaFlow suspendLambdaFlow = new SuspendLambdaFlow(3, null, 28);
                TransformedFlow transformedFlow = new TransformedFlow(suspendingFlowCollector2, suspendLambdaFlow);

                // Same as the other branch, but the upstream stages run on the use case's context.
                return FlowKt.flowOn(transformedFlow, coroutineContext);
            }
        }
    }
}
