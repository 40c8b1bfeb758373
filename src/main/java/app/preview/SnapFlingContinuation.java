/*
 * Holds the saved locals and step label for HeaderBinding2.scroll. invokeSuspend stores the
 * incoming result, sets the sign bit of label, and calls scroll again with this continuation and
 * null arguments.
 */
package app.preview;

import app.coroutines.internal.CoroutineContinuation;
import app.coroutines.internal.LambdaBase;
import scroll.ScrollSession;

public final class SnapFlingContinuation extends CoroutineContinuation {
    public HeaderBinding2 savedState;
    public Object result;
    public int label;

    public ScrollSession flow;

    public LambdaBase job;
    public final HeaderBinding2 owner;

    public SnapFlingContinuation(HeaderBinding2 owner, CoroutineContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HeaderBinding2.scroll(this.owner, null, null, this);
    }
}
