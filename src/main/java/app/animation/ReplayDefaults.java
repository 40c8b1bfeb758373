/*
 * Class loading sets the visibility threshold to 0 and reads DefaultSpecs.specs, which initializes
 * that map if it has not been built yet.
 */
package app.animation;

public abstract class ReplayDefaults {
    public static final int defaultVisibilityThreshold;

    static {
        defaultVisibilityThreshold = 0;
        Object specs = DefaultSpecs.specs;
        Float.floatToRawIntBits(0.5f);
        Float.floatToRawIntBits(0.5f);
        Float.floatToRawIntBits(0.5f);
        Float.floatToRawIntBits(0.5f);
        Object specs2 = DefaultSpecs.specs;
        Object specs3 = DefaultSpecs.specs;
    }
}
