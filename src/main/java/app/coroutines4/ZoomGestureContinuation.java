/*
 * Continuation object for z.c_2.a, holding start and end states, a start time, a step counter and
 * seven callbacks.
 */
package app.coroutines4;

import n3.c0_2;
import n3.s_2;

public final class ZoomGestureContinuation extends xv0.c_2 {
    public s_2 endState;
    public gw0.a onEnd;
    public gw0.a onStart;
    public gw0.e_2 onGesture;
    public gw0.g_2 onTap;
    public gw0.c_2 onZoomIn;
    public gw0.c_2 onZoomOut;
    public gw0.c_2 onPan;
    public int label;
    public Object result;
    public c0_2 scope;
    public s_2 startState;
    public long startTime;
    public int step;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Saves the resume value and sets label's sign bit, then calls z.c_2.a with eight nulls
        // and itself.
        this.label |= Integer.MIN_VALUE;
        return z.c_2.a(null, null, null, null, null, null, null, null, this);
    }

    public ZoomGestureContinuation(vv0.d_2 continuation2) {
        super(continuation2);
    }
}
