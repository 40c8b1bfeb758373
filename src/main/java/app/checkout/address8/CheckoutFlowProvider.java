/*
 * Builds a fresh flow on each invoke from one of the view model's use cases. Kind 0 uses
 * getAddressUseCase with an o0_2, and any other kind uses saveAddressUseCase with a
 * MultiActionSuspendLambda. Both kinds stack the same layers in the same order: a FlowBuilder
 * around that object, two SuspendingFlowCollector wrappers with SuspendLambda and
 * SuspendLambdaFlow, a CatchFlow with CatchLambda, and finally FlowKt.o with that use case's
 * dispatcher.
 */
package app.checkout.address8;

import androidx.lifecycle.o0_2;

import app.checkout.address.MultiActionSuspendLambda;

import app.coroutines.CatchLambda;
import app.coroutines.SuspendLambda;
import app.coroutines.SuspendLambdaFlow;

import kotlin.jvm.functions.Function0;

import app.remote.CheckoutRepository;
import app.remote.ConfigHolder;

import app.util8.MetadataDecoder;

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel;

import coroutines.flow.CatchFlow;
import coroutines.flow.FlowBuilder;
import coroutines.flow.FlowKt;
import coroutines.flow.SuspendingFlowCollector;

public final class CheckoutFlowProvider implements Function0 {

    public final int kind;
    public final AddStoreAddressViewModel viewModel;

    public CheckoutFlowProvider(AddStoreAddressViewModel addStoreAddressViewModel, int i) {
        this.kind = i;
        this.viewModel = addStoreAddressViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CheckoutRepository checkoutRepository = this.viewModel.getAddressUseCase;
                // The selected location is read from state33 at invoke time, not at construction,
                // so a later selection changes the id the next flow uses. With nothing selected,
                // null is passed to MetadataDecoder.orNegativeOne.
                LocationEntityUiModel locationEntityUiModel = ((UiState) this.viewModel.state33.modelId.getValue()).selectedLocation;
                Long valueOf = MetadataDecoder.orNegativeOne(locationEntityUiModel != null ? Long.valueOf(locationEntityUiModel.addressEntityId) : null);
                o0_2 checkoutCoroutineLambda = new o0_2(checkoutRepository, valueOf, this.viewModel.isMpStore, this.viewModel.isStoreActive, null, 8);

                return FlowKt.o(new CatchFlow(new SuspendingFlowCollector(new SuspendingFlowCollector(new SuspendLambda(2, null, 26), new FlowBuilder(checkoutCoroutineLambda)), new SuspendLambdaFlow(3, null, 26)), new CatchLambda(3, null, 26)), checkoutRepository.dispatcher);
            default:
                ConfigHolder configHolder = this.viewModel.saveAddressUseCase;
                MultiActionSuspendLambda multiActionSuspendLambda = new MultiActionSuspendLambda(configHolder, null, 25);

                return FlowKt.o(new CatchFlow(new SuspendingFlowCollector(new SuspendingFlowCollector(new SuspendLambda(2, null, 25), new FlowBuilder(multiActionSuspendLambda)), new SuspendLambdaFlow(3, null, 25)), new CatchLambda(3, null, 25)), configHolder.dispatcher);
        }
    }
}
