/*
 * Continuation frame for TaskRunner.runAll that keeps the resume label, the last input and spilled
 * locals across suspension; invokeSuspend stores the resumed value, sets the sign bit of flags and
 * calls runAll again with this frame.
 */
package app.checkout4;

import app.geometry.LayoutResult;

import app.coroutines.internal.CoroutineContinuation;

public final class SuspendingContinuation extends CoroutineContinuation {
    public int savedIndex;
    public int flags;
    public LayoutResult pendingResult;
    public int resumeLabel;
    public Object lastInput;
    public Object[] spillSlots;
    public final TaskRunner delegate;

    public SuspendingContinuation(TaskRunner delegate, CoroutineContinuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    public final Object invokeSuspend(Object obj) {
        this.lastInput = obj;
        // marks the continuation as resumed before re-entering the suspending call
        this.flags |= Integer.MIN_VALUE;
        return this.delegate.runAll(null, this);
    }
}
