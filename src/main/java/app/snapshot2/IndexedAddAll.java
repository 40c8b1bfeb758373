/*
 * One-argument function that inserts the stored items into the given List at the stored index and
 * returns the boolean from addAll.
 */
package app.snapshot2;

import gw0.c_2;

import java.util.Collection;
import java.util.List;

public final class IndexedAddAll implements c_2 {
    public final int index;
    public final Collection items;

    public IndexedAddAll(int index, Collection items) {
        this.index = index;
        this.items = items;
    }

    @Override
    public final Object invoke(Object arg) {
        List list = (List)arg;
        return list.addAll(this.index, this.items);
    }
}
