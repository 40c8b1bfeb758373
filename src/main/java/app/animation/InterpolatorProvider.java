/*
 * Supplies a timing curve chosen for a given two-way converter.
 */
package app.animation;

public interface InterpolatorProvider {
    TimingCurve getInterpolator(TwoWayConverter twoWayConverter);
}
