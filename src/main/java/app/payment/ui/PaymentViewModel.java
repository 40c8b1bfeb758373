package app.payment.ui;

import app.payment.card.PaymentRepository;

import com.obremex.obremex_sdk.domain.model.PaymentMethod;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import app.ui.base.OmanNetOtpViewModelBase;

public final class PaymentViewModel extends OmanNetOtpViewModelBase {
    public final PaymentRepository repository;
    /**
     * Both int arguments are zero; isProcessing starts false while the other state fields start
     * null.
     */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public PaymentMethod selectedMethod;
    public Boolean isProcessing = false;
    public Integer retryCount;
    public String errorMessage;

    /** A failed payment's text (the screen opens the fail screen with it). */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);

    /** Whether the pending transaction is still to be asked about (checkStatus clears it once answered). */
    public final MutableStateFlow shouldContinueChecking = StateFlowKt.MutableStateFlow(Boolean.TRUE);

    public PaymentViewModel(PaymentRepository repository) {
        this.repository = repository;
    }

    /** The failed payment's text, under the name the pending screen collects it by. */
    public MutableStateFlow getGo() {
        return state;
    }

    /** The transaction's answer, under the name the pending screen collects it by. */
    public MutableSharedFlow getStatusState() {
        return events;
    }

    /** The messages of a failed request (a network failure among them). */
    public SharedFlow getNetworkErrorCallback() {
        return super.getEvents();
    }
}
