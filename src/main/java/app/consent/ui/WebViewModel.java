package app.consent.ui;

import app.payment.card.CardRepository;
import coroutines.flow.FlowKt;
import coroutines.flow.ObservableValue;
import coroutines.flow.StateFlowHolder;
import ui.header.HeaderViewModel;

/**
 * Holds a card repository plus loading, error and event streams; loading and error both start as
 * null.
 */
public final class WebViewModel extends HeaderViewModel {
    public final CardRepository repository;
    public final ObservableValue loadingState;
    public final ObservableValue errorState;
    public final StateFlowHolder events;
    public final StateFlowHolder eventFlow;

   
    public WebViewModel(CardRepository repository) {
        super();
        this.repository = repository;
        this.loadingState = FlowKt.mutableStateFlow(null);
        this.errorState = FlowKt.mutableStateFlow(null);
        this.events = FlowKt.mutableSharedFlow(0, 0, null, 7);
       
        // Same object as events, not a separate read-only copy, so both names see identical
        // emissions.
        this.eventFlow = this.events;
    }

}
