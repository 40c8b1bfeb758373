/*
 * Holds the saved state for HeaderBinding2.snapTo. invokeSuspend keeps the incoming result in
 * signBits, sets the sign bit of unboxLong, and calls snapTo again with this continuation.
 */
package app.preview;

import app.coroutines.internal.CoroutineContinuation;
import gesture.GestureSession;

public final class SnapStateContinuation extends CoroutineContinuation {

    public int unboxLong;
    public GestureSession session;
    final HeaderBinding2 owner;

    public int savedResult;
    public Object signBits;

    public SnapStateContinuation(HeaderBinding2 owner, CoroutineContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.signBits = obj;
        this.unboxLong |= Integer.MIN_VALUE;
        return this.owner.snapTo(0, null, this);
    }
}
