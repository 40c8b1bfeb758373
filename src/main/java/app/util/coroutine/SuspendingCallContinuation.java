/*
 * Continuation for a suspending call: on resume it stores the result, sets the sign bit of
 * labelBits and calls e_2.a again with a null first argument and itself.
 */
package app.util.coroutine;

import n3.c0_2;

import pi.e_2;

import vv0.d_2;

import app.coroutines.internal.c_2;

public final class SuspendingCallContinuation extends c_2 {
    public Object result;

    public c0_2 dataSource;

    public int labelBits;

    public SuspendingCallContinuation(d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        return e_2.a(null, this);
    }
}
