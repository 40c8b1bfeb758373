/*
 * Each helper always throws: failArgument an IllegalArgumentException, failState an
 * IllegalStateException, carrying the given message.
 */
package check;

public abstract class Preconditions2 {
    public static final void failArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void failState(String str) {
        throw new IllegalStateException(str);
    }
}
