/*
 * Holds the state of a suspended ClickAction.perform call (its block, session, label and last
 * result) and re-enters perform when resumed.
 */
package app.callbacks;

import input.Session;
import vv0.Continuation;
import app.coroutines.internal.CoroutineContinuation;

public final class BlockContinuation extends CoroutineContinuation {
    public gw0.c_2 block;
    public Object result;
    public Session session;
    public int label;

    public BlockContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks the call as a resume.
        this.label |= Integer.MIN_VALUE;
        return ClickAction.perform(null, 0L, null, this);
    }
}
