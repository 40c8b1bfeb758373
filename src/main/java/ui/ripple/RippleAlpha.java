/*
 * A fieldless value whose four fixed ripple alphas appear in toString. All instances are equal and
 * share one hash.
 */
package ui.ripple;

import app.functions.TextFormatter;

public final class RippleAlpha {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return !(o instanceof RippleAlpha) ? false : true;
    }

    @Override
    public final int hashCode() {
        // The hash combines the same four constants, so it is identical for every instance, which
        // matches equals.
        return Float.hashCode(0.1f) + TextFormatter.combineHash(0.08f, TextFormatter.combineHash(0.1f, Float.hashCode(0.16f) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
    }
}
