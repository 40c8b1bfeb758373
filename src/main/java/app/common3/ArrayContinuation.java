/*
 * Resumption object for TableLoader.load. On resume it stores the delivered value, sets bit 31 of
 * label and re-enters load with itself as the continuation.
 */
package app.common3;

import kotlin.coroutines.Continuation;
import app.coroutines.internal.CoroutineContinuation;
import app.dispatch4.TableLoader;

public final class ArrayContinuation extends CoroutineContinuation {

    public int[] values;
    public Object result;
    public int label;
    public final TableLoader loader;

    public ArrayContinuation(TableLoader loader, Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override  // app.coroutines.internal.CoroutineContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // On re-entry, load receives null as its first argument.
        return this.loader.load(null, this);
    }
}
