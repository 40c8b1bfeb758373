/*
 * Base for value sources that carry bit flags in a FlagCounter. hasFlag tests them, and addFlag
 * sets them atomically.
 */
package app.snapshot2;

import app.snapshot.FlagCounter;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FlagHolder implements ValueSource {
    public final FlagCounter flags;

    public FlagHolder() {
        super();
        this.flags = new FlagCounter(0);
    }

    public final boolean hasFlag(int flag) {
        return (this.flags.get() & flag) != 0;
    }

    public final void addFlag(int flag) {
        // Compare-and-set loop. It returns at once if any bit of flag is already set; otherwise it
        // retries until the OR lands with no concurrent change in between.
        while (true) {
            AtomicInteger element = this.flags;
            int cur = element.get();
            if ((cur & flag) != 0) {
                return;
            } else if (element.compareAndSet(cur, cur | flag)) {
                return;
            }
        }
    }
}
