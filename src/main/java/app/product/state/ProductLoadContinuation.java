/*
 * Resumption state for SearchResultViewModel.fetchProducts. When resumed, it stores the incoming
 * value, sets the sign bit in labelBits (Integer.MIN_VALUE), and calls fetchProducts again with
 * itself, passing 0L, 0L and null in place of the original arguments.
 */
package app.product.state;

import app.coroutines.internal.CoroutineContinuation;

/** Continuation state for the suspending SearchResultViewModel.fetchProducts call. */
public final class ProductLoadContinuation extends CoroutineContinuation {

    public Object result;

    public int labelBits;

    public final SearchResultViewModel owner;

    public ProductLoadContinuation(SearchResultViewModel owner, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the top bit and leaves the lower bits of
        // labelBits unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return SearchResultViewModel.fetchProducts(this.owner, 0L, 0L, null, this);
    }
}
