package app.cache4;

import androidx.recyclerview.widget.y2_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap extends LinkedHashMap {

    public final y2_2 adapter;

    public LruMap(y2_2 adapter, int initialCapacity) {
        // Access order is on, so reads refresh an entry. The limit is read from adapter.b on each
        // insert.
        super(initialCapacity, 0.75F, true);
        this.adapter = adapter;
    }

    // Access-ordered map: drops the least recently used entry once the size limit is exceeded
    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        return size() > adapter.b;
    }
}
