/*
 * Carries CheckoutViewModel.loadAddresses across suspension points, holding an address list, flag
 * bits, an index and the last result. On resume it stores the result and calls loadAddresses again
 * with itself as the continuation, passing null for the other two arguments.
 */
package app.checkout6;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddressLoadContinuation extends ContinuationImpl {
    public ArrayList addresses;
    public int flags;
    public int labelIndex;
    public Object result;
    public final CheckoutViewModel viewModel;

    public AddressLoadContinuation(CheckoutViewModel viewModel, ContinuationImpl continuation2) {
        this.viewModel = viewModel;
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed before re-entering the suspend function
        this.flags |= 0x80000000;
        return CheckoutViewModel.loadAddresses(this.viewModel, null, null, this);
    }
}
