/*
 * A no-argument callback that captures address fields at construction and turns them into a flow
 * when invoked. The name, country and region ids, default flag, street, city and postal code are
 * handed, together with the product repository's CheckoutArgs, to a BasketCheckoutContinuation.
 * invoke returns the assembled flow rather than collecting it, so the caller decides when it runs.
 */
package app.checkout6;

import app.checkout.BasketCheckoutContinuation;
import app.checkout.CheckoutArgs;
import app.coroutines.CheckoutLoggingCoroutine;
import app.coroutines.FlowStartLambda;
import app.coroutines.SuspendLambdaFlow;
import kotlin.jvm.functions.Function0;

public final class SaveAddressAction implements Function0 {
    public final String city;
    /**
     * The boxed Integer and Boolean fields may be null. They are passed on unchanged, with no
     * checks here.
     */
    public final Integer countryId;
    public final Boolean isDefault;
    public final String name;
    public final String postalCode;
    public final Integer regionId;
    public final String street;
    public final CheckoutViewModel viewModel;

    public SaveAddressAction(CheckoutViewModel viewModel, String name, Integer countryId, Integer regionId, Boolean isDefault, String street, String city, String postalCode) {
        this.viewModel = viewModel;
        this.name = name;
        this.countryId = countryId;
        this.regionId = regionId;
        this.isDefault = isDefault;
        this.street = street;
        this.city = city;
        this.postalCode = postalCode;
    }

    @Override
    public final Object invoke() {
        // CheckoutArgs is read when invoke runs, not at construction, so it reflects the
        // repository's value at that moment.
        CheckoutArgs checkoutArgs = this.viewModel.productRepository.checkoutArgs;
        BasketCheckoutContinuation basketCheckoutContinuation = new BasketCheckoutContinuation(checkoutArgs, this.name, this.countryId, this.regionId, this.isDefault, this.street, this.city, this.postalCode, null);
        vw0.k_2 flowBuilder = new vw0.k_2(basketCheckoutContinuation);
        // flowOn moves the upstream stages onto this dispatcher, which comes from the same
        // CheckoutArgs used to build the request.
        kotlinx.coroutines.CoroutineDispatcher dispatcher = checkoutArgs.dispatcher;
        // flowBuilder is wrapped with a start stage and a logging stage. The result is handed to
        // flowOn together with the dispatcher from checkoutArgs.
        return kotlinx.coroutines.flow.FlowKt.flowOn(new vw0.q_2(new vw0.s_2(new vw0.s_2(new FlowStartLambda(2, null, 27), flowBuilder), new CheckoutLoggingCoroutine(3, null, 27)), new SuspendLambdaFlow(3, null, 27)), dispatcher);
    }
}
