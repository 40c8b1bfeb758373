/*
 * View model for a card payment screen: it holds a CardRepository plus the state and event streams
 * the screen observes. loadingState, errorState and sharedPaymentMethod start at null, and events
 * and errorFlow carry one-shot values.
 */
package app.consent.ui;

import app.payment.card.CardRepository;
import com.obremex.obremex_sdk.domain.model.PaymentMethod;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import ui.header.HeaderViewModel;

public final class WebViewModel extends HeaderViewModel {
    public final CardRepository repository;
    public final MutableStateFlow loadingState;
    public final MutableStateFlow errorState;
    public final MutableSharedFlow events;
    public final MutableSharedFlow eventFlow;

    /** The payment method the card screen pays with (set from its arguments). */
    public final MutableStateFlow<PaymentMethod> sharedPaymentMethod = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    /** A failed payment's text (the screen opens the fail screen with it). */
    public final MutableSharedFlow errorFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

   
    public WebViewModel(CardRepository repository) {
        super();
        this.repository = repository;
        this.loadingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.errorState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        // No replay and no buffer with SUSPEND: emit waits until subscribers take the value, and
        // values emitted while nothing subscribes are lost.
        this.events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
       
        // The same object as events, so emitting on either reaches the collectors of both.
        this.eventFlow = this.events;
    }

}
