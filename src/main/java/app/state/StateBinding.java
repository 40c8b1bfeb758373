package app.state;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

public final class StateBinding {
    public final EntityInsertAdapter cache;
    public final RoomDatabase store;


    /**
     * Each binding gets its own new cache, the RecentSearch insert adapter (kind 0).
     */
    public StateBinding(RoomDatabase store) {
        this.store = store;
        this.cache = new TableInsertAdapter(0);
    }
}
