/*
 * Describes an animation sampled by nanosecond time; by default a time at or past its duration
 * counts as finished.
 */
package app.animation;

import androidx.compose.animation.core.AnimationVector;

public interface Animation2 {

    long getDurationNanos();

    Object getInitialValue();

    TwoWayConverter getTypeConverter();

    Object getVelocityAt(long j);

    AnimationVector getValueAt(long j);

    boolean isInfinite();

    default boolean isFinishedAt(long j) {
        return j >= getDurationNanos();

    }
}
