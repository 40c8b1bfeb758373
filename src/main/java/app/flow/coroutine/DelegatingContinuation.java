/*
 * Continuation that resumes a SuspendingTask: each resume stores the result, marks labelBits and
 * calls delegate.run with itself.
 */
package app.flow.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import uw0.c_2;

public final class DelegatingContinuation extends ContinuationImpl {
    public final SuspendingTask delegate;

    public c_2 downstream;

    public Object result;

    public int labelBits;

    public DelegatingContinuation(SuspendingTask delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits
        // unchanged.
        labelBits |= Integer.MIN_VALUE;
        return delegate.run(this);
    }
}
