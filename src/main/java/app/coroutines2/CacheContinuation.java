/*
 * Resumable frame for c1_2.f that keeps two list slots, a Serializable, a long, the last result
 * and a label; resuming re-enters c1_2.f with this frame and null arguments.
 */
package app.coroutines2;

import androidx.lifecycle.c1_2;

import app.coroutines.internal.CoroutineContinuation;

import java.io.Serializable;
import java.util.ArrayList;

public final class CacheContinuation extends CoroutineContinuation {
    public ArrayList L$0;
    public Serializable L$1;
    public ArrayList L$2;
    public long J$0;
    public Object result;
    public int label;
    public final c1_2 this$0;

    public CacheContinuation(c1_2 $this, CoroutineContinuation $completion) {
        super($completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only the sign bit and leaves the lower bits of label unchanged before re-entering.
        this.label |= Integer.MIN_VALUE;
        return c1_2.f(this.this$0, null, null, this);
    }
}
