/*
 * Pairs two functions, fixed once set, for converting values to and from animation vectors.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

public final class TwoWayConverter {
    public final Function1 convertFromVector;
    public final Function1 convertToVector;

    public TwoWayConverter(Function1 convertFromVector, Function1 convertToVector) {
        this.convertFromVector = convertFromVector;
        this.convertToVector = convertToVector;
    }
}
