/*
 * Shared empty sequence: iterating yields nothing, and slicing at any index returns the same EMPTY
 * instance again.
 */
package app.iteration;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyIterable implements Traversable, IndexedIterable {
    public static final EmptyIterable EMPTY = new EmptyIterable();

    @Override // app.iteration.IndexedIterable
    public final Traversable slice(int startIndex) {
        return EMPTY;
    }

    @Override // app.iteration.Traversable
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }
}
