/*
 * Runs one of five coroutine bodies against a single CheckoutViewModel, picked by the label fixed
 * at construction. invoke ignores its first two arguments, builds a new instance with the third
 * argument as its continuation, and runs invokeSuspend at once with Unit. Label 0 re-requests
 * delivery options from the current checkout state. Every other label posts DismissAllEvent on the
 * view model's uiEventChannel, and each body returns Unit without suspending.
 */
package app.checkout6;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ShippingAddressLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Values 0 to 3 select their own case, and invoke rebuilds any other value as 4, which
     * invokeSuspend handles in its default branch.
     */
    public final int label;
    public final CheckoutViewModel viewModel;

    public ShippingAddressLambda(CheckoutViewModel viewModel, Continuation completion, int i) {
        // The arity of 3 matches Function3, whose third argument is the continuation.
        super(3, completion);
        this.label = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // There is no create step here: obj and obj2 are never read, so the values passed in have
        // no effect on which body runs or what it does.
        switch (this.label) {
            case 0:
                return new ShippingAddressLambda(this.viewModel, (Continuation) obj3, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new ShippingAddressLambda(this.viewModel, (Continuation) obj3, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new ShippingAddressLambda(this.viewModel, (Continuation) obj3, 2).invokeSuspend(Unit.INSTANCE);
            case 3:
                return new ShippingAddressLambda(this.viewModel, (Continuation) obj3, 3).invokeSuspend(Unit.INSTANCE);
            default:
                return new ShippingAddressLambda(this.viewModel, (Continuation) obj3, 4).invokeSuspend(Unit.INSTANCE);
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
                // As in AddressActionLambda label 0, the delivery method id, its title and
                // showDeliveryInformation all come from the current state value. The options are
                // then re-requested for the selected method.
                kotlinx.coroutines.flow.MutableStateFlow mutableObservableValue = checkoutViewModel.checkoutState;
                long j = ((CheckoutState) mutableObservableValue.getValue()).deliveryMethodId;
                checkoutViewModel.requestDeliveryOptions(((CheckoutState) mutableObservableValue.getValue()).deliveryMethodTitle, j, ((CheckoutState) mutableObservableValue.getValue()).showDeliveryInformation);
                return unit;
            case 1:
                tt.g_2.k(obj);
                // Labels 1, 2, 3 and the default branch all send the same DismissAllEvent
                // singleton, so they behave identically.
                checkoutViewModel.uiEventChannel.d(dismissAllEvent);
                return unit;
            case 2:
                tt.g_2.k(obj);
                checkoutViewModel.uiEventChannel.d(dismissAllEvent);
                return unit;
            case 3:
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
