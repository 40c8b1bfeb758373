/*
 * Throw helpers that never return: check raises IllegalStateException and require
 * IllegalArgumentException, each with the given message.
 */
package app.animation;

public abstract class Preconditions2 {
    public static final void check(String str) {
        throw new IllegalStateException(str);
    }

    public static final void require(String str) {
        throw new IllegalArgumentException(str);
    }
}
