package app.home.callbacks;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ui.header.HeaderViewModel;

/**
 * Holds a single observable state value that starts as null.
 */
public final class ViewModelState extends HeaderViewModel {
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);

    /** The same state under the name the home screen's merged suspend lambda collects it by. */
    public final MutableStateFlow getEvents() {
        return state;
    }

    /** The same state: the payment method picked in the list, as the list's click sets it and the pay button reads it. */
    public final MutableStateFlow getSelectedPaymentMethod() {
        return state;
    }
}
