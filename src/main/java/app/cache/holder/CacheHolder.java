package app.cache.holder;

import coroutines.flow.o0_2;
import coroutines.flow.p0_2;

public final class CacheHolder {
    public final o0_2 cache;

    /**
     * Each holder builds its own cache once; the field is final and never replaced.
     */
    public CacheHolder() {
        this.cache = p0_2.b(10, 10, null, 4);
    }
}
