/*
 * Measures nanoseconds elapsed since class initialization, which captured System.nanoTime once.
 */
package util.time;

public abstract class Stopwatch {
    public static final int NO_ID;
    public static final long START_NANOS; // one-time reference point

    static {
        NO_ID = 0;
        START_NANOS = System.nanoTime();
    }

    public static long elapsedNanos() {
        return System.nanoTime() - START_NANOS;
    }
}
