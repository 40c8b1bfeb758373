/*
 * Resumable frame for SearchComponents.search that holds one list slot, the last result and a
 * label; on resume it stores the incoming value and calls search again with its owner and this
 * frame.
 */
package app.coroutines2;

import app.coroutines.internal.CoroutineContinuation;

import java.util.ArrayList;

public final class ComponentContinuation extends CoroutineContinuation {
    public ArrayList L$0;
    public Object result;
    public int label;
    public final SearchComponents this$0;

    public ComponentContinuation(SearchComponents $this, CoroutineContinuation $completion) {
        super($completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return SearchComponents.search(this.this$0, this);
    }
}
