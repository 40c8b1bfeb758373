/*
 * Holds the per-run state of one animation: the current value in an observable state, a copy of
 * the target vector, frame timestamps and an observable running flag that starts true. finish ends
 * a run by clearing that flag and then calling the completion callback.
 */
package app.animation;

import androidx.compose.animation.core.AnimationVector;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.q2_2;

import kotlin.jvm.functions.Function0;

public final class AnimationFrameState {
    public final TwoWayConverter converter;
    public final Object initialValue;
    public final Function0 onFinished;
    public final long startTimeNanos;
    public final MutableState isRunning;
    public AnimationVector targetVector;
    public long lastFrameTimeNanos;

    public final MutableState valueState;
    public long playTimeNanos;


    public AnimationFrameState(Object obj, TwoWayConverter twoWayConverter, AnimationVector animationVector, long j, Object obj2, long j2, Function0 function0) {
        this.converter = twoWayConverter;
        this.initialValue = obj2;
        this.startTimeNanos = j2;
        this.onFinished = function0;
        // The constructor's first argument seeds the observable value; the fifth is kept
        // separately as initialValue.
        this.valueState = androidx.compose.runtime.b_2.r(obj);
        this.targetVector = VectorConverters.copyVector(animationVector);
        this.lastFrameTimeNanos = j;
        // Long.MIN_VALUE lies below any real nanosecond time, so it can mark that no play time has
        // been recorded yet.
        this.playTimeNanos = Long.MIN_VALUE;
        this.isRunning = androidx.compose.runtime.b_2.r(Boolean.TRUE);
    }
    /**
     * The flag is cleared before the callback runs, so code inside the callback already sees the
     * animation as stopped.
     */
    public final void finish() {
        ((q2_2) this.isRunning).setValue(Boolean.FALSE);
        this.onFinished.invoke();
    }
}
