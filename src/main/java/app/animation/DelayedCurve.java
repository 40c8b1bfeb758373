/*
 * A non-reversing curve whose total time ignores all three vectors and is the delay plus the
 * duration.
 */
package app.animation;

import androidx.compose.animation.core.AnimationVector;

public interface DelayedCurve extends NonReversingCurve {
    int getDelayMillis();
    int getDurationMillis();
    @Override
    default long findTimeNanos(AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        int delayMillis = getDelayMillis();
        // Milliseconds become nanoseconds here, e.g. delay 100 and duration 300 give 400,000,000.
        return (getDurationMillis() + delayMillis) * 1000000L;
    }
}
