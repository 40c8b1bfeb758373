/*
 * Continuation object passed to z.c_2.c; it carries label, result, scope and zoom fields for that
 * call.
 */
package app.coroutines4;

import n3.c0_2;

public final class ZoomCallContinuation extends xv0.c_2 {
    public int label;
    public Object result;
    public c0_2 scope;
    public ZoomFling zoom;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resume value and sets label's sign bit, then re-enters z.c_2.c with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return z.c_2.c(null, this);
    }

    public ZoomCallContinuation(vv0.d_2 continuation2) {
        super(continuation2);
    }
}
