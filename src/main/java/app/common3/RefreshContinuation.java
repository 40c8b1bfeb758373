/*
 * Resumption object for the static ChartConfig.load. On resume it stores the value, sets label's
 * top bit and calls load(owner, this).
 */
package app.common3;

import app.coroutines.internal.CoroutineContinuation;

public final class RefreshContinuation extends CoroutineContinuation {

    public int index;
    public Object result;
    public int label;
    public final ChartConfig owner;

    public RefreshContinuation(ChartConfig owner, CoroutineContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override  // app.coroutines.internal.CoroutineContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return ChartConfig.load(this.owner, this);
    }
}
