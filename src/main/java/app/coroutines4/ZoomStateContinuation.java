/*
 * Continuation object for z.c_2.b, holding only a label and a resume value.
 */
package app.coroutines4;

public final class ZoomStateContinuation extends xv0.c_2 {
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the value and sets label's sign bit before calling z.c_2.b again.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return z.c_2.b(null, this);
    }

    public ZoomStateContinuation(vv0.d_2 continuation2) {
        super(continuation2);
    }
}
