/*
 * Wraps one long value in a final field that is set at construction.
 */
package app.coroutine;

public final class Millis {

    public final long value;

    public Millis(long value) {
        this.value = value;
    }
}
