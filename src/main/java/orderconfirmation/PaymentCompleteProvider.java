/*
 * On each invoke, reads one value from the view model: index 0 gives the temp store's
 * PAYMENT_COMPLETE entry cast to PaymentCompleteUiModel, 1 a load from the order repository with
 * null, and any other index a load from the navigation store with key "siparisonay".
 */
package orderconfirmation;

import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.PaymentCompleteUiModel;
import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies one of the view model's values; {@code index} picks which one.
 */
public final class PaymentCompleteProvider implements Function0 {
    public final int index;
    public final OrderConfirmationViewModel source;

    public PaymentCompleteProvider(OrderConfirmationViewModel paymentMasterPassScreenViewModel, int i4) {
        this.index = i4;
        this.source = paymentMasterPassScreenViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // A stored value of another type fails here with ClassCastException.
                return (PaymentCompleteUiModel) source.getTempStore().get("PAYMENT_COMPLETE");
            case 1:
                return source.orderRepositoryRef.load(null);
            default:
                return source.navigationStore.load("siparisonay");

        }

    }
}
