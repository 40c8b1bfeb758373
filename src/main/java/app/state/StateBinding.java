package app.state;

import app.common3.StateStore;

public final class StateBinding {
    public final EntityInsertAdapter cache;
    public final StateStore store;


    /**
     * Each binding gets its own new cache constructed with argument 0.
     */
    public StateBinding(StateStore store) {
        this.store = store;
        this.cache = new EntityInsertAdapter(0);
    }
}
