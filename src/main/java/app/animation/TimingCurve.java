/*
 * Abstracts a timing curve over three animation vectors: implementors report a total time in
 * nanoseconds, the value and velocity at any time, and whether the curve is reversed.
 */
package app.animation;

import androidx.compose.animation.core.AnimationVector;

public interface TimingCurve {
    boolean isReversed();
    /**
     * Samples the value at the curve's own total time, giving the end state for these vectors.
     */
    default AnimationVector interpolate(AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        return getValueAtTime(findTimeNanos(animationVector, animationVector2, animationVector3), animationVector, animationVector2, animationVector3);
    }

    long findTimeNanos(AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3);

    AnimationVector getVelocityAtTime(long j, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3);

    AnimationVector getValueAtTime(long j, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3);

}
