/*
 * Resumption object for FilterUiBase.apply. On resume it stores the value and sets the top bit of
 * label, then calls apply again with null as the first argument and itself as the continuation.
 */
package app.common3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.CoroutineContinuation;

public final class EmitContinuation extends CoroutineContinuation {

    public Object result;
    public int label;
    public final FilterUiBase owner;

    public EmitContinuation(FilterUiBase owner, CoroutineContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override  // app.coroutines.internal.CoroutineContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // Reports whatever apply returned, suspended or a result.
        return this.owner.apply(null, this);
    }
}
