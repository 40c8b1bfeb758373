package app.payment.ui;

import app.payment.card.PaymentRepository;

import com.obremex.obremex_sdk.domain.model.PaymentMethod;

import coroutines.flow.FlowKt;
import coroutines.flow.StateFlowHolder;

import app.ui.base.OmanNetOtpViewModelBase;

public final class PaymentViewModel extends OmanNetOtpViewModelBase {
    public final PaymentRepository repository;
    /**
     * Both int arguments are zero; isProcessing starts false while the other state fields start
     * null.
     */
    public final StateFlowHolder events = FlowKt.createSharedFlow(0, 0, null, 7);
    public PaymentMethod selectedMethod;
    public Boolean isProcessing = false;
    public Integer retryCount;
    public String errorMessage;

    public PaymentViewModel(PaymentRepository repository) {
        this.repository = repository;
    }
}
