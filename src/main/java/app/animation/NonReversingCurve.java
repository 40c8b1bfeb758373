/*
 * Timing curve base whose isReversed is fixed to false unless an implementor overrides it.
 */
package app.animation;

public interface NonReversingCurve extends TimingCurve {
    @Override
    default boolean isReversed() {
        return false;
    }
}
