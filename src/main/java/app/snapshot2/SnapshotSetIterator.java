/*
 * Iterator over a SnapshotStateSet that reads one element ahead from an underlying iterator. It
 * checks the set's modification count in next and remove. The count is recorded at construction
 * and again after its own removals, so only outside changes raise ConcurrentModificationException.
 */
package app.snapshot2;

import androidx.compose.runtime.snapshots.SnapshotStateSet;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class SnapshotSetIterator implements Iterator, hw0.a {
    public int expectedModCount;
    public final Iterator iterator;
    public Object lastReturned;
    public Object nextValue;
    public final SnapshotStateSet set;

    public SnapshotSetIterator(SnapshotStateSet set, Iterator iterator) {
        this.set = set;
        this.iterator = iterator;
        this.expectedModCount = SnapshotSetSupport.modificationCount(set);
        // nextValue is still null here, so lastReturned starts null.
        this.lastReturned = this.nextValue;
        Iterator iterator2 = this.iterator;
        // Prefetches the first element so that hasNext is just a null test.
        if (iterator2.hasNext()) {
            this.nextValue = iterator2.next();
        } else {
            this.nextValue = null;
        }
    }

    @Override
    public boolean hasNext() {
        // Null is the end marker, so a null element from the underlying iterator also ends
        // iteration.
        return this.nextValue != null;
    }

    @Override
    public Object next() {
        if (SnapshotSetSupport.modificationCount(this.set) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        } else {
            this.lastReturned = this.nextValue;
            Iterator it = this.iterator;
            if (it.hasNext()) {
                this.nextValue = it.next();
            } else {
                this.nextValue = null;
            }
            Object obj = this.lastReturned;
            // Reached when next is called after the end, because the prefetched value was null.
            if (obj == null) {
                throw new IllegalStateException();
            } else {
                return obj;
            }
        }
    }

    @Override
    public void remove() {
        if (SnapshotSetSupport.modificationCount(this.set) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        } else {
            SnapshotStateSet set = this.set;
            Object obj = this.lastReturned;
            if (obj == null) {
                throw new IllegalStateException();
            } else {
                set.remove(obj);
                // Clearing lastReturned makes a second remove without a next in between throw
                // IllegalStateException.
                this.lastReturned = null;
                // Re-reads the count after its own removal, so later calls on this iterator still
                // pass the check.
                this.expectedModCount = SnapshotSetSupport.modificationCount(set);
            }
        }
    }
}
