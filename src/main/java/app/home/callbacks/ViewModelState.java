package app.home.callbacks;

import coroutines.flow.ObservableValue;
import coroutines.flow.ObservableValues;

import ui.header.HeaderViewModel;

/**
 * Holds a single observable state value that starts as null.
 */
public final class ViewModelState extends HeaderViewModel {
    public final ObservableValue state = ObservableValues.stateOf(null);
}
