/*
 * Minimal resumable frame with just a result and a label; resuming calls fetchProductDetail on the
 * ResponseMapper held in owner, passing null and this frame.
 */
package app.mapper2;

import app.coroutines.internal.CoroutineContinuation;

public final class HomeLoadContinuation extends CoroutineContinuation {
    public Object result;
    public int label;
    public final ResponseMapper owner;

    public HomeLoadContinuation(ResponseMapper responseMapper, CoroutineContinuation $completion) {
        super($completion);
        this.owner = responseMapper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchProductDetail(null, this);
    }
}
