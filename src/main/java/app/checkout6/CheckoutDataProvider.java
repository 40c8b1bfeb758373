/*
 * Supplies the checkout view model's data sources as zero-argument functions. The constructor
 * fixes a case number and the view model, and each invoke call reads the view model's current
 * state. It then returns a stored value, a connectivity or routing result, or a newly assembled
 * flow. Every flow case nests the same shape: a FlowBuilder around a block that is given one
 * repository, two SuspendingFlowCollector layers, a CatchingFlow, and finally flowOn with that
 * repository's dispatcher. The flow cases build new objects on every call.
 */
package app.checkout6;

import com.zendemex.sdk.enums.Language;
import com.zendemex.sdk.models.Checkout;

import java.util.List;

import app.checkout.CartRepository;
import app.checkout.OrderRepository;
import app.checkout.PaymentGateway;
import app.checkout.PaymentSessionAlt;
import app.checkout.ProductListFilterState;
import app.checkout.coroutines.CheckoutRequestContinuation;
import app.checkout.coroutines.CheckoutSuspendLambda2;
import app.checkout.address.MultiActionSuspendLambda;
import app.address.FetchEntityList;
import app.address.FetchOrderInfo;
import app.collect2.CollectorContinuation;
import app.collect2.ErrorEmitLambda;
import app.collect2.IndexedSuspendLambda;
import app.coroutine.CoroutineContext;
import app.core.AppHelpers;
import app.coroutines.CatchLambda;
import app.coroutines.SuspendLambda;
import app.coroutines.SuspendLambdaFlow;
import kotlin.jvm.functions.Function0;
import checkout.address2.CollectionActionContinuation;
import coroutines.flow.CatchingFlow;
import coroutines.flow.FlowBuilder;
import coroutines.flow.FlowKt;
import coroutines.flow.SuspendingFlowCollector;

public final class CheckoutDataProvider implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 10 have their own cases, and any other value,
     * negative ones included, falls to the coupon flow in the default branch.
     */
    public final int caseId;
    /**
     * Read on every invoke rather than copied, so each call sees the view model's state at that
     * moment.
     */
    public final CheckoutViewModel viewModel;

    public CheckoutDataProvider(CheckoutViewModel checkoutViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = checkoutViewModel;
    }

    // Each case builds a value or flow for the view model; flows run on the source's dispatcher.
    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0:
                // Returns whatever the temp store holds under COUPON_LIST, cast to List. A stored
                // value of another type fails this cast with ClassCastException.
                return (List) viewModel.tempStore.load("COUPON_LIST");
            case 1:
                // The cart and order cases differ only in the repository and the numbers passed.
                // The repository object is handed to MultiActionSuspendLambda, and its dispatcher
                // becomes the flowOn context.
                CartRepository cartRepository = viewModel.productRepository.cartRepository;
                // Layering from the inside out: the FlowBuilder block is paired with a
                // SuspendLambda, then with a CatchLambda, and the CatchingFlow adds a
                // SuspendLambdaFlow. The three lambdas of a case share one number, here 17, while
                // the inner block takes its own.
                return FlowKt.flowOn(
                        new CatchingFlow(
                                new SuspendingFlowCollector(
                                        new SuspendingFlowCollector(
                                                new SuspendLambda(2, null, 17),
                                                new FlowBuilder(new MultiActionSuspendLambda(cartRepository, null, 23))
                                        ),
                                        new CatchLambda(3, null, 17)
                                ),
                                new SuspendLambdaFlow(3, null, 17)
                        ),
                        cartRepository.dispatcher
                );
            case 2:
                // Same layering as the cart case, with the order repository and its dispatcher.
                OrderRepository orderRepository = viewModel.productRepository.orderRepository;
                return FlowKt.flowOn(
                        new CatchingFlow(
                                new SuspendingFlowCollector(
                                        new SuspendingFlowCollector(
                                                new SuspendLambda(2, null, 21),
                                                new FlowBuilder(new MultiActionSuspendLambda(orderRepository, null, 24))
                                        ),
                                        new CatchLambda(3, null, 21)
                                ),
                                new SuspendLambdaFlow(3, null, 21)
                        ),
                        orderRepository.dispatcher
                );
            case 3: {
                // Order id, signature and language each come from a separate read of
                // checkoutState, each null-checked on its own. If no checkout object is present,
                // all three become null and are still passed on.
                PaymentGateway gateway = viewModel.productRepository.paymentGateway;
                Checkout orderCheckout = viewModel.checkoutState.getValue().corvusCheckout;
                String orderId = orderCheckout != null ? orderCheckout.getOrderId() : null;
                Checkout signatureCheckout = viewModel.checkoutState.getValue().corvusCheckout;
                String signature = signatureCheckout != null ? signatureCheckout.getSignature() : null;
                Checkout languageCheckout = viewModel.checkoutState.getValue().corvusCheckout;
                Language language;
                String lang;
                // lang stays null both when there is no checkout and when the checkout has no
                // Language. For example, a checkout whose getLanguage returns null yields lang =
                // null, not a default.
                if (languageCheckout != null && (language = languageCheckout.getLanguage()) != null) {
                    lang = language.getLang();
                } else {
                    lang = null;
                }
                // The address ids are primitives copied now, so a later address change does not
                // alter this flow's arguments. A new invoke is needed to pick it up.
                long shippingAddressId = viewModel.checkoutState.getValue().shippingAddressId;
                long invoiceAddressId = viewModel.checkoutState.getValue().invoiceAddressId;
                return FlowKt.flowOn(
                        new CatchingFlow(
                                new SuspendingFlowCollector(
                                        new SuspendingFlowCollector(
                                                new SuspendLambda(2, null, 10),
                                                new FlowBuilder(new FetchOrderInfo(
                                                        gateway,
                                                        orderId,
                                                        signature,
                                                        lang,
                                                        shippingAddressId,
                                                        invoiceAddressId,
                                                        null
                                                ))
                                        ),
                                        new CatchLambda(3, null, 10)
                                ),
                                new SuspendLambdaFlow(3, null, 10)
                        ),
                        gateway.dispatcher
                );
            }
            case 4: {
                // The delivery method here comes from destination, whereas case 5 reads
                // deliveryMethodId from checkoutState.
                ProductListFilterState productListFilterState = viewModel.productRepository.listFilterState;
                List items = viewModel.getItems();
                Long deliveryMethodId = viewModel.destination.getDeliveryMethodId();
                // A missing delivery method id defaults to 1: null gives deliveryId 1, while 7
                // gives 7.
                long deliveryId = deliveryMethodId != null ? deliveryMethodId.longValue() : 1L;
                // Kept as a boxed Boolean, so a null flag reaches FetchEntityList unchanged rather
                // than becoming false.
                Boolean isCameFromGiftCard = viewModel.checkoutStateFlow.valueHolder.getValue().isCameFromGiftCard;
                return FlowKt.flowOn(
                        new CatchingFlow(
                                new SuspendingFlowCollector(
                                        new SuspendingFlowCollector(
                                                new SuspendLambda(2, null, 24),
                                                new FlowBuilder(new FetchEntityList(
                                                        productListFilterState,
                                                        items,
                                                        deliveryId,
                                                        isCameFromGiftCard,
                                                        null
                                                ))
                                        ),
                                        new CatchLambda(3, null, 24)
                                ),
                                new SuspendLambdaFlow(3, null, 24)
                        ),
                        productListFilterState.dispatcher
                );
            }
            case 5:
                // Reads paymentOptionsSource, although other code in this package uses
                // paymentSessionAlt of the same type. The ids, flag and items below are read while
                // the constructor arguments are evaluated, once per invoke.
                PaymentSessionAlt paymentSessionAlt = viewModel.productRepository.paymentOptionsSource;
                return FlowKt.flowOn(
                        new CatchingFlow(
                                new SuspendingFlowCollector(
                                        new SuspendingFlowCollector(
                                                new SuspendLambda(2, null, 23),
                                                new FlowBuilder(new CheckoutSuspendLambda2(
                                                        paymentSessionAlt,
                                                        viewModel.checkoutState.getValue().invoiceAddressId,
                                                        viewModel.checkoutState.getValue().shippingAddressId,
                                                        viewModel.checkoutState.getValue().deliveryMethodId,
                                                        viewModel.checkoutStateFlow.valueHolder.getValue().isCameFromGiftCard,
                                                        viewModel.getItems(),
                                                        Boolean.FALSE,
                                                        null
                                                ))
                                        ),
                                        new CatchLambda(3, null, 23)
                                ),
                                new SuspendLambdaFlow(3, null, 23)
                        ),
                        paymentSessionAlt.dispatcher
                );
            case 6:
                // Observes connectivity with false as the second argument. Case 7 passes the card
                // model's is3dProcess flag in that position instead.
                return viewModel.connectivityMonitor.observe(null, false);
            case 7:
                // The card UI model in the current state must be non-null, since its is3dProcess
                // field is read directly.
                return viewModel.connectivityMonitor.observe(null, viewModel.checkoutStateFlow.valueHolder.getValue().masterPassCreditCardUIModel.is3dProcess);
            case 8:
                // Unlike cases 3 and 5, the address ids here come from checkoutStateFlow's value
                // holder, along with oid and the gift-card flag. The wish list id comes from
                // destination.
                ProductListFilterState checkoutSession = viewModel.productRepository.checkoutSession;
                return FlowKt.flowOn(
                        new CatchingFlow(
                                new SuspendingFlowCollector(
                                        new SuspendingFlowCollector(
                                                new SuspendLambda(2, null, 8),
                                                new FlowBuilder(new CheckoutRequestContinuation(
                                                        checkoutSession,
                                                        viewModel.checkoutStateFlow.valueHolder.getValue().oid,
                                                        viewModel.checkoutStateFlow.valueHolder.getValue().isCameFromGiftCard,
                                                        viewModel.checkoutStateFlow.valueHolder.getValue().shippingAddressId,
                                                        viewModel.checkoutStateFlow.valueHolder.getValue().invoiceAddressId,
                                                        viewModel.destination.getWishListId(),
                                                        null
                                                ))
                                        ),
                                        new CatchLambda(3, null, 8)
                                ),
                                new SuspendLambdaFlow(3, null, 8)
                        ),
                        checkoutSession.dispatcher
                );
            case 9:
                // Same layering as the cart case, using productFilterState and its dispatcher.
                ProductListFilterState productFilterState = viewModel.productRepository.productFilterState;
                return FlowKt.flowOn(
                        new CatchingFlow(
                                new SuspendingFlowCollector(
                                        new SuspendingFlowCollector(
                                                new SuspendLambda(2, null, 16),
                                                new FlowBuilder(new MultiActionSuspendLambda(productFilterState, null, 22))
                                        ),
                                        new CatchLambda(3, null, 16)
                                ),
                                new SuspendLambdaFlow(3, null, 16)
                        ),
                        productFilterState.dispatcher
                );
            case 10:
                // Returns the router's result for the fixed route name directly, with no flow
                // wrapping or dispatcher.
                return viewModel.productRepository.paymentRouter.route("odeme");
            default:
                // Every caseId outside 0 to 10 lands here. This branch uses CollectorContinuation,
                // ErrorEmitLambda and IndexedSuspendLambda in place of the lambda classes of the
                // other flow cases.
                AppHelpers appHelpers = viewModel.couponRepository;
                // The dispatcher is cast to CoroutineContext, so it must be one, or the cast
                // throws ClassCastException.
                return FlowKt.flowOn(
                        new CatchingFlow(
                                new SuspendingFlowCollector(
                                        new SuspendingFlowCollector(
                                                new CollectorContinuation(2, null, 5),
                                                new FlowBuilder(new CollectionActionContinuation(appHelpers, null, 22))
                                        ),
                                        new ErrorEmitLambda(3, null, 4)
                                ),
                                new IndexedSuspendLambda(3, null, 4)
                        ),
                        (CoroutineContext) appHelpers.dispatcher
                );
        }
    }
}
