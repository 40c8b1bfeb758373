/*
 * Holds a mutable count with value equality: counters with equal counts are equal, the hash
 * follows the count, and toString prints DeltaCounter(count=N).
 */
package app.counter;

import app.functions.TextFormatter;

public final class DeltaCounter {
    /**
     * Changing count also changes hashCode, so a counter held in a hash-based collection must not
     * be changed.
     */
    public int count;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        return this.count == ((DeltaCounter) obj).count;
    }

    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    public final String toString() {
        return TextFormatter.appendIntChar(new StringBuilder("DeltaCounter(count="), this.count, ')');
    }
}
