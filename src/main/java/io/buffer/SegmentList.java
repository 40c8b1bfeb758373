/*
 * Read-only list view over an array of ByteString segments, stored together with an int array of
 * offsets. get and getSize read the segment array directly. contains, indexOf and lastIndexOf
 * answer false or -1 for arguments that are not a ByteString, and otherwise defer to ReadOnlyList.
 */
package io.buffer;

import app.immutable.ReadOnlyList;
import java.util.RandomAccess;

public final class SegmentList extends ReadOnlyList implements RandomAccess {

    public final ByteString[] segments;

    public final int[] offsets;

    public SegmentList(ByteString[] data, int[] offsets) {
        super(0);
        this.segments = data;
        this.offsets = offsets;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof ByteString)) {
            return false;
        } else {
            return super.contains((ByteString) element);
        }
    }

    @Override
    public final Object get(int index) {
        // There is no bounds check, so an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return segments[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof ByteString)) {
            return -1;
        } else {
            return super.indexOf((ByteString) element);
        }
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof ByteString)) {
            return -1;
        } else {
            return super.lastIndexOf((ByteString) element);
        }
    }

    @Override
    public final int getSize() {
        return segments.length;
    }
}
