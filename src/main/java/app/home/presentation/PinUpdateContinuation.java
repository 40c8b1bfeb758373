/*
 * Continuation for a suspended RequestSigner.emit call: on resume it saves the value in result,
 * sets the sign bit of label, and re-enters emit with a null argument and itself; flowState is not
 * touched here.
 */
package app.home.presentation;

import app.coroutines.internal.CoroutineContinuation;
import app.security.RequestSigner;

public final class PinUpdateContinuation extends CoroutineContinuation {
    public HomeTabViewState flowState;
    public Object result;
    public final RequestSigner flow;
    public int label;

    public PinUpdateContinuation(RequestSigner requestSigner, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.flow = requestSigner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
