/*
 * A Function0 whose result depends on the kind given at construction. Kind 0 returns the list
 * stored under "returnItemList" in the view model's temp store. Every other kind builds the flow
 * that completes a return: it reads the order, contact, shipping and payment fields of the
 * CompleteReturn destination, puts 0 for missing ids and an empty string for missing text, and
 * passes them with the current item list into CheckoutPaymentFlow. That flow is wrapped in several
 * layers and moved onto the repository's dispatcher with flowOn.
 */
package app.checkout.ui;

import app.collect2.CheckoutPaymentFlow;
import app.collect2.CheckoutPaymentRepository;
import app.coroutines3.ErrorReplyCoroutine;
import app.coroutines3.SuspendBlock;
import app.flow.FlowLambda;
import com.lcw.navigation.ScreenDestination;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 reads the stored return items; any other kind builds the flow that completes the return.
 */
public final class ReturnItemsProvider implements Function0 {
    /**
     * Only 0 is singled out; any other value takes the branch that builds the submit flow.
     */
    public final int kind;
    /**
     * View model that supplies the temp store, the repository, the destination and the current
     * item list.
     */
    public final CompleteReturnViewModel owner;

    public ReturnItemsProvider(CompleteReturnViewModel completeReturnViewModel, int i) {
        this.kind = i;
        this.owner = completeReturnViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast fixes only the raw List type and does not check the element type.
                return (List) this.owner.tempStore.get("returnItemList");
            default:
                // The repository sits in the view model field named navigator; both
                // CheckoutPaymentFlow and the dispatcher passed to flowOn come from it.
                CheckoutPaymentRepository checkoutPaymentRepository = this.owner.navigator;
                ScreenDestination.CompleteReturn destination = this.owner.destination;
                Long orderId = destination.getOrderId();
                // A missing order id becomes 0L, so a destination without one submits order id 0;
                // the shipping company, payment method and return method ids below follow the same
                // rule.
                long jLongValue = orderId != null ? orderId.longValue() : 0L;
                // The items are read from initialState once, when invoke runs.
                List items = (List) this.owner.initialState.getValue();
                String orderNumber = destination.getOrderNumber();
                if (orderNumber == null) {
                    orderNumber = "";
                }
                Long shippingCompanyId = destination.getShippingCompanyId();
                long shippingCompanyIdValue = shippingCompanyId != null ? shippingCompanyId.longValue() : 0L;
                String email = destination.getEmail();
                if (email == null) {
                    email = "";
                }
                String phoneNumber = destination.getPhoneNumber();
                // The phone number defaults to an empty string like the other text fields, while
                // storeCode, citizenship id, personal number and bank account id may stay null.
                String str = phoneNumber == null ? "" : phoneNumber;
                String storeCode = destination.getStoreCode();
                String shippingCompanyName = destination.getShippingCompanyName();
                if (shippingCompanyName == null) {
                    shippingCompanyName = "";
                }
                Long methodId = destination.getReturnPaymentMethodId();
                long returnPaymentMethodId = methodId != null ? methodId.longValue() : 0L;
                Long returnId = destination.getReturnMethodId();
                long returnMethodId = returnId != null ? returnId.longValue() : 0L;
                Long citizenShipId = destination.getCitizenshipId();
                String personalNumber = destination.getPersonalNumber();
                Long bankId = destination.getSelectedBankAccountId();
                Long boxLong = Long.valueOf(jLongValue);
                Long boxLong2 = Long.valueOf(returnPaymentMethodId);
                Long boxLong3 = Long.valueOf(returnMethodId);
                Long boxLong4 = Long.valueOf(shippingCompanyIdValue);
                // getClass() here only forces a NullPointerException if the repository is null.
                checkoutPaymentRepository.getClass();
                // The arguments are positional and easy to swap: email, order id, order number,
                // payment method id, bank account id, return method id, phone, store code,
                // shipping company id, shipping company name, items, citizenship id, personal
                // number.
                CheckoutPaymentFlow checkoutPaymentFlow = new CheckoutPaymentFlow(checkoutPaymentRepository, email, boxLong,
                        orderNumber, boxLong2, bankId, boxLong3, str, storeCode, boxLong4, shippingCompanyName, items,
                        citizenShipId, personalNumber, null);
                // Layers are applied in this order: the source, then the SuspendBlock, then the
                // ErrorReplyCoroutine, then the FlowLambda, and flowOn comes last.
                vw0.k_2 sourceFlow = new vw0.k_2(checkoutPaymentFlow);
                kotlinx.coroutines.CoroutineDispatcher coroutineContext = checkoutPaymentRepository.coroutineContext;
                SuspendBlock suspendBlock = new SuspendBlock(2, null, 17);
                vw0.s_2 startedFlow = new vw0.s_2(suspendBlock, sourceFlow);
                ErrorReplyCoroutine errorReplyCoroutine = new ErrorReplyCoroutine(3, null, 16);
                vw0.s_2 wrappedFlow = new vw0.s_2(startedFlow, errorReplyCoroutine);
                FlowLambda suspendingCollector = new FlowLambda(3, null, 16);
                // flowOn changes the context only of the layers above it, so all of them run on
                // the repository's dispatcher while the collector keeps its own context.
                return kotlinx.coroutines.flow.FlowKt.flowOn(new vw0.q_2(wrappedFlow, suspendingCollector), coroutineContext);
        }
    }
}
