/*
 * Holds the fixed list of four animation interpolator names as one shared array.
 */
package app.animation3;

public abstract class InterpolatorNames {
    public static final String[] ANIMATION_INTERPOLATORS = {"standard", "accelerate", "decelerate", "linear"};
}
