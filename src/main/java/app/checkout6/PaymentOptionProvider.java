/*
 * Builds payment requests for the checkout view model from one card option. Kind 0 calls the card
 * payment repository's build directly with values from the option and the current checkout state.
 * Kind 1 and any other value build a flow around PaymentCompleteContinuation on one of two payment
 * sessions. State is read when invoke runs, and each flow ends in flowOn with its session's
 * dispatcher.
 */
package app.checkout6;

import app.checkout.CardPaymentRepository;
import app.checkout.PaymentCompleteContinuation;
import app.checkout.PaymentSession;
import app.checkout.PaymentSessionAlt;
import app.checkout.model.MasterPassCreditCardUiModel;
import kotlin.jvm.functions.Function0;
import app.math.MathUtils;
import coroutines.flow.CatchingFlow;
import coroutines.flow.FlowBuilder;
import coroutines.flow.FlowKt;
import coroutines.flow.SuspendingFlowCollector;
import app.coroutines.CatchLambda;
import app.coroutines.SuspendLambda;
import app.coroutines.SuspendLambdaFlow;

public final class PaymentOptionProvider implements Function0 {
    /**
     * 0 calls build directly, 1 uses paymentSessionAlt, and every other value uses paymentSession.
     */
    public final int kind;
    public final CheckoutViewModel viewModel;
    /**
     * Source of all card fields. Its selectedInstallment, and in kind 0 its cardPointUIModel, are
     * dereferenced without null checks, so they must be set.
     */
    public final MasterPassCreditCardUiModel option;

    public PaymentOptionProvider(CheckoutViewModel viewModel, MasterPassCreditCardUiModel option, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                CardPaymentRepository repository = viewModel.productRepository.cardPaymentRepository;
                // The gift-card flag comes from checkoutStateFlow, while the payment and address
                // ids come from checkoutState. Each is copied as a primitive at this call.
                boolean isCameFromGiftCard = viewModel.checkoutStateFlow.valueHolder.getValue().isCameFromGiftCard;
                long paymentId = viewModel.checkoutState.getValue().pickPaymentUiModel.paymentId;
                long shippingAddressId = viewModel.checkoutState.getValue().shippingAddressId;
                long invoiceAddressId = viewModel.checkoutState.getValue().invoiceAddressId;

                MasterPassCreditCardUiModel cardData = option;
                String cardNumberInput = cardData.cardNumberInput;
                boolean is3dProcess = cardData.is3dProcess;
                boolean isNewCard = cardData.isNewCard;
                String cardOwnerInput = cardData.cardOwnerInput;
                String cardTitleInput = cardData.cardTitleInput;
                int numberOfInstallments = cardData.selectedInstallment.numberOfInstallments;

                // The formatted points text is sent only when card points are checked; otherwise
                // it is null.
                String pointStr = cardData.isCardPointUsedChecked ? cardData.cardPointUIModel.formatted : null;
                // Computed on every call, even when points are unchecked. The amount is scaled by
                // 100 before toMinorUnits (for example, 12.5 reaches that call as 1250.0), and the
                // result becomes a String.
                String minorUnits = String.valueOf(MathUtils.toMinorUnits(
                        cardData.cardPointUIModel.amount * 100));
                // Like pointStr, the scaled value is passed only when points are checked, so the
                // two are null together.
                String pointVal = cardData.isCardPointUsedChecked
                        ? minorUnits
                        : null;

                // The cast requires the manager's state holder to hold a String; any other type
                // throws ClassCastException.
                String masterPassToken = (String) viewModel.masterPassManager.stateHolder.valueHolder.getValue();

                // Returns build's result as is, without flowOn. The argument order matters because
                // the three ids are all long and the compiler cannot catch a swap: paymentId sits
                // between shippingAddressId and invoiceAddressId.
                return repository.build(
                        isCameFromGiftCard,
                        shippingAddressId,
                        paymentId,
                        invoiceAddressId,
                        cardNumberInput,
                        is3dProcess,
                        isNewCard,
                        cardOwnerInput,
                        cardTitleInput,
                        numberOfInstallments,
                        pointStr,
                        pointVal,
                        cardData.isCardPointUsedChecked,
                        "",
                        masterPassToken);
            case 1:
                // Same continuation as the default branch, but on paymentSessionAlt with 1 as the
                // last argument, where the default branch passes paymentSession and 0. The card
                // number, CVV, expiry and owner are taken from option.
                PaymentSessionAlt paymentSessionAlt = viewModel.productRepository.paymentSessionAlt;
                return FlowKt.flowOn(
                        new CatchingFlow(
                                new SuspendingFlowCollector(
                                        new SuspendingFlowCollector(
                                                new SuspendLambda(2, null, 15),
                                                new FlowBuilder(new PaymentCompleteContinuation(
                                                        paymentSessionAlt,
                                                        viewModel.checkoutState.getValue().pickPaymentUiModel.paymentId,
                                                        option.cardNumberInput,
                                                        option.cardCvvInput,
                                                        option.cardExpirationMonthInput,
                                                        option.cardExpirationYearInput,
                                                        option.cardOwnerInput,
                                                        option.selectedInstallment.numberOfInstallments,
                                                        option.is3dProcess,
                                                        viewModel.checkoutStateFlow.valueHolder.getValue().isCameFromGiftCard,
                                                        option.selectedInstallment.amountInstallmentStr,
                                                        option.isCardPointUsedChecked,
                                                        viewModel.checkoutState.getValue().shippingAddressId,
                                                        viewModel.checkoutState.getValue().invoiceAddressId,
                                                        viewModel.destination.getWishListId(),
                                                        null,
                                                        1
                                                ))
                                        ),
                                        new CatchLambda(3, null, 15)
                                ),
                                new SuspendLambdaFlow(3, null, 15)
                        ),
                        paymentSessionAlt.dispatcher
                );
            // Any kind other than 0 or 1 lands here.
            default:
                PaymentSession paymentSession = viewModel.productRepository.paymentSession;
                return FlowKt.flowOn(
                        new CatchingFlow(
                                new SuspendingFlowCollector(
                                        new SuspendingFlowCollector(
                                                new SuspendLambda(2, null, 12),
                                                new FlowBuilder(new PaymentCompleteContinuation(
                                                        paymentSession,
                                                        viewModel.checkoutState.getValue().pickPaymentUiModel.paymentId,
                                                        option.cardNumberInput,
                                                        option.cardCvvInput,
                                                        option.cardExpirationMonthInput,
                                                        option.cardExpirationYearInput,
                                                        option.cardOwnerInput,
                                                        option.selectedInstallment.numberOfInstallments,
                                                        option.is3dProcess,
                                                        viewModel.checkoutStateFlow.valueHolder.getValue().isCameFromGiftCard,
                                                        option.selectedInstallment.amountInstallmentStr,
                                                        option.isCardPointUsedChecked,
                                                        viewModel.checkoutState.getValue().shippingAddressId,
                                                        viewModel.checkoutState.getValue().invoiceAddressId,
                                                        viewModel.destination.getWishListId(),
                                                        null,
                                                        0
                                                ))
                                        ),
                                        new CatchLambda(3, null, 12)
                                ),
                                new SuspendLambdaFlow(3, null, 12)
                        ),
                        paymentSession.dispatcher
                );
        }
    }
}
