/*
 * Runs one of eight coroutine bodies against a single CheckoutViewModel, picked by the label fixed
 * at construction. invoke passes the incoming value to create, which ignores it and builds a fresh
 * instance with the same view model and label. invoke then runs invokeSuspend on that instance at
 * once with Unit, so no body ever reads the emitted value. Label 0 re-requests delivery options
 * from the current checkout state, labels 2, 4 and 5 refresh the checkout list, and label 3
 * launches the payment request flow. Labels 1, 6 and 7 post DismissAllEvent on the view model's
 * uiEventChannel, and every body returns Unit without suspending.
 */
package app.checkout6;

import androidx.lifecycle.ViewModelKt;
import app.account.AccountLinkResult;
import app.coroutines.operators.FlowOperators;
import app.payment.TokenUIModel;
import com.lcw.feature.checkout.domain.model.address.CustomerAddresses;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import result.ListEvent;

public final class AddressActionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 6 select their own case in each switch, and any other value falls to the default
     * branch, which create rebuilds as label 7.
     */
    public final int label;
    public final CheckoutViewModel viewModel;

    public AddressActionLambda(CheckoutViewModel viewModel, Continuation completion, int i) {
        // The arity of 2 covers the emitted value plus the continuation, matching Function2.
        super(2, completion);
        this.label = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Only the view model, the label and the new continuation are copied. obj is dropped, so
        // each emission gets an instance that carries no state from earlier runs.
        switch (this.label) {
            case 0:
                return new AddressActionLambda(this.viewModel, continuation2, 0);
            case 1:
                return new AddressActionLambda(this.viewModel, continuation2, 1);
            case 2:
                return new AddressActionLambda(this.viewModel, continuation2, 2);
            case 3:
                return new AddressActionLambda(this.viewModel, continuation2, 3);
            case 4:
                return new AddressActionLambda(this.viewModel, continuation2, 4);
            case 5:
                return new AddressActionLambda(this.viewModel, continuation2, 5);
            case 6:
                return new AddressActionLambda(this.viewModel, continuation2, 6);
            default:
                return new AddressActionLambda(this.viewModel, continuation2, 7);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts obj to the type each label expects: CustomerAddresses for 0, ListEvent for 1, 2
        // and 4, TokenUIModel for 3, and AccountLinkResult for 5 and above. A value of another
        // type throws ClassCastException before any body runs.
        switch (this.label) {
            case 0:
                return ((AddressActionLambda) create((CustomerAddresses) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((AddressActionLambda) create((ListEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((AddressActionLambda) create((ListEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((AddressActionLambda) create((TokenUIModel) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((AddressActionLambda) create((ListEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((AddressActionLambda) create((AccountLinkResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((AddressActionLambda) create((AccountLinkResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AddressActionLambda) create((AccountLinkResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        DismissAllEvent dismissAllEvent = DismissAllEvent.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CheckoutViewModel checkoutViewModel = this.viewModel;
        switch (this.label) {
            case 0:
                tt.g_2.k(obj);
                // The delivery method id, its title and the showDeliveryInformation flag are all
                // read from the current state value and passed back to requestDeliveryOptions.
                // Options are therefore requested again for the method already selected.
                kotlinx.coroutines.flow.MutableStateFlow mutableObservableValue = checkoutViewModel.checkoutState;
                long j = ((CheckoutState) mutableObservableValue.getValue()).deliveryMethodId;
                checkoutViewModel.requestDeliveryOptions(((CheckoutState) mutableObservableValue.getValue()).deliveryMethodTitle, j, ((CheckoutState) mutableObservableValue.getValue()).showDeliveryInformation);
                return unit;
            case 1:
                tt.g_2.k(obj);
                // Sends the shared DismissAllEvent singleton through uiEventChannel. Cases 6 and
                // default make the same call.
                checkoutViewModel.uiEventChannel.d(dismissAllEvent);
                return unit;
            case 2:
                tt.g_2.k(obj);
                // Refreshes with the checkout list already held in state. Cases 4 and 5 make this
                // identical call with null and 6.
                CheckoutViewModel.refreshCheckout(checkoutViewModel, ((CheckoutState) checkoutViewModel.checkoutState.getValue()).checkoutList, null, 6);
                return unit;
            case 3:
                tt.g_2.k(obj);
                // The payment request flow gets a success handler (CheckoutFlowCoroutine 3) and a
                // failure handler (CheckoutFlowCoroutine 4). It is then handed to launchIn with
                // the view model scope.
                kotlinx.coroutines.flow.FlowKt.launchIn(FlowOperators.onFailure(FlowOperators.onSuccess(checkoutViewModel.requestFlow(new CheckoutPaymentCoroutine(checkoutViewModel, null, 0)), new CheckoutFlowCoroutine(checkoutViewModel, null, 3)), new CheckoutFlowCoroutine(checkoutViewModel, null, 4)), ViewModelKt.getViewModelScope(checkoutViewModel));
                // The Job returned by launchIn is not kept, so the payment flow lives only as long
                // as viewModelScope, which is cancelled when the view model is cleared.
                return unit;
            case 4:
                tt.g_2.k(obj);
                CheckoutViewModel.refreshCheckout(checkoutViewModel, ((CheckoutState) checkoutViewModel.checkoutState.getValue()).checkoutList, null, 6);
                return unit;
            case 5:
                tt.g_2.k(obj);
                CheckoutViewModel.refreshCheckout(checkoutViewModel, ((CheckoutState) checkoutViewModel.checkoutState.getValue()).checkoutList, null, 6);
                return unit;
            case 6:
                tt.g_2.k(obj);
                checkoutViewModel.uiEventChannel.d(dismissAllEvent);
                return unit;
            default:
                tt.g_2.k(obj);
                checkoutViewModel.uiEventChannel.d(dismissAllEvent);
                return unit;
        }
    }
}
