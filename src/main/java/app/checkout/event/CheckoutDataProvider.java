/*
 * Lazily supplies one of several checkout data sources for a ShoppingCartViewModel; the variant
 * fixed at construction picks which. Variant 0 asks the checkout use case for a basket flow, 1
 * loads payment methods and 4 reads a stored string. Variants 2, 3 and the default each wrap a
 * use-case call in a BlockFlow, add start, completion and error hooks, and move the work to that
 * use case's dispatcher. invoke returns an Object, so callers must cast the result to the type
 * their variant yields.
 */
package app.checkout.event;

import app.barcode.BarcodeUseCase;
import app.basketflow.BasketCallLambda;
import app.flow.BlockFlow;
import app.flow.CatchingFlow;
import app.flow.FlowOperators;
import app.flow.HookedFlow;
import app.flowcallbacks.CompletionCallback;
import app.flowcallbacks.ErrorCallback;
import app.flowcallbacks.StartCallback;
import app.flowhooks.OnCompletionHook;
import app.flowhooks.OnErrorHook;
import app.flowhooks.OnStartHook;
import app.host.CoroutineHost;
import app.usecase.CheckoutUseCase;
import app.usecaseflow.UseCaseCallLambda;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CheckoutDataProvider implements Function0 {
    public final ShoppingCartViewModel viewModel;

    public final int variant;

    public CheckoutDataProvider(
        ShoppingCartViewModel viewModel,
        int variant
    ) {
        this.variant = variant;

        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        switch (this.variant) {
            case 0: {
                ShoppingCartViewModel viewModel = this.viewModel;
                CheckoutUseCase checkoutUseCase = viewModel.useCases.checkoutUseCase;
                // An int from decryptUseCase, boxed below before it is passed on.
                int value = viewModel.decryptUseCase.value;
                String privacyAccepted = viewModel.getPrivacyAccepted();
                // a limit of 20 is only requested when a value is present
                Long limit = viewModel.getPrivacyAccepted() != null ? Long.valueOf(20L) : null;
                Integer boxedValue = value;
                // Passes false first; when the privacy value is null, both the limit and the text
                // passed are null.
                return checkoutUseCase.buildBasketFlow(Boolean.FALSE, boxedValue, limit, privacyAccepted);
            }

            case 1: {
                // The string argument goes to the payment-method loader as it is.
                return this.viewModel.useCases.paymentMethod.load("sepet");
            }

            case 2: {
                BarcodeUseCase barcodeUseCase = this.viewModel.useCases.barcodeUseCase;
                UseCaseCallLambda callLambda = new UseCaseCallLambda(barcodeUseCase, null, 28);
                BlockFlow blockFlow = new BlockFlow(callLambda);
                CoroutineDispatcher dispatcher = barcodeUseCase.dispatcher;
                OnStartHook onStart = new OnStartHook(2, null, 19);
                // The hooks wrap the block from the inside out: start hook, then completion hook,
                // then the error catcher.
                HookedFlow startFlow = new HookedFlow(onStart, blockFlow);
                OnCompletionHook onCompletion = new OnCompletionHook(3, null, 19);
                HookedFlow completionFlow = new HookedFlow(startFlow, onCompletion);
                OnErrorHook onError = new OnErrorHook(3, null, 19);
                // flowOn applies to everything built above, so the use-case call and its hooks run
                // on the barcode use case's dispatcher.
                return FlowOperators.flowOn(new CatchingFlow(completionFlow, onError), dispatcher);
            }

            case 3: {
                CoroutineHost coroutineHost = this.viewModel.useCases.replenishmentListUseCase;
                UseCaseCallLambda callLambda = new UseCaseCallLambda(coroutineHost, null, 14);
                BlockFlow blockFlow = new BlockFlow(callLambda);
                // Throws ClassCastException if the host's dispatcher is not a CoroutineDispatcher.
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) coroutineHost.dispatcher;
                StartCallback onStart = new StartCallback(2, null, 23);
                HookedFlow startFlow = new HookedFlow(onStart, blockFlow);
                CompletionCallback onCompletion = new CompletionCallback(3, null, 23);
                HookedFlow completionFlow = new HookedFlow(startFlow, onCompletion);
                ErrorCallback onError = new ErrorCallback(3, null, 23);
                return FlowOperators.flowOn(new CatchingFlow(completionFlow, onError), dispatcher);
            }

            case 4: {
                // A null stored value passes the cast and is returned as null; a non-string value
                // throws ClassCastException.
                return (String) this.viewModel.updateHomeContentFromLocalUseCase
                    .get("KEY_BUY_FOR_ME_WISH_LIST");
            }

            default: {
                CheckoutUseCase reloadBasketUseCase = this.viewModel.useCases.reloadBasketUseCase;
                // Requests page 1 of the basket reload.
                Integer page = 1;
                BasketCallLambda callLambda = new BasketCallLambda(reloadBasketUseCase, page, null, 11);
                BlockFlow blockFlow = new BlockFlow(callLambda);
                CoroutineDispatcher dispatcher = reloadBasketUseCase.dispatcher;
                StartCallback onStart = new StartCallback(2, null, 22);
                HookedFlow startFlow = new HookedFlow(onStart, blockFlow);
                CompletionCallback onCompletion = new CompletionCallback(3, null, 22);
                HookedFlow completionFlow = new HookedFlow(startFlow, onCompletion);
                ErrorCallback onError = new ErrorCallback(3, null, 22);
                // Same wrapping order as the branches above, on the reload use case's dispatcher.
                return FlowOperators.flowOn(new CatchingFlow(completionFlow, onError), dispatcher);
            }
        }
    }
}
