package app.model2;

import app.io2.CardPointInfoSerializer;

public final class TimedEntry extends CardPointInfoSerializer {
    /**
     * Stays 0 until set. The constructor argument goes straight to the superclass.
     */
    public long timestamp;

    public TimedEntry(int i) {
        super(i);
    }
}
