package app.calberel;

import app.coroutines.internal.CoroutineContinuation;

/**
 * Keeps the result and flags of a suspended loadSuggestions call so the call can be entered again.
 */
public final class ProductDetailContinuation extends CoroutineContinuation {
    public int flags;
    public Object result;
    public final CalbeRelViewModel useCase;

    public ProductDetailContinuation(CalbeRelViewModel calbeRelViewModel, CoroutineContinuation continuation) {
        super(continuation);
        this.useCase = calbeRelViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption of a suspended load
        this.flags |= Integer.MIN_VALUE;
        // Calls back in with zero ids, null and this continuation as the last argument.
        return this.useCase.loadSuggestions(0L, this);
    }
}
