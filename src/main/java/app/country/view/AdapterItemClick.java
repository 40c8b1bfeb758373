/*
 * Value object for a click on an adapter row. It holds only the row position, implements
 * AdapterAction, and compares, hashes and prints by that position alone.
 */
package app.country.view;

import app.callbacks2.StringBuilderFactory;

public final class AdapterItemClick implements AdapterAction {
    public final int position;

    public AdapterItemClick(int position) {
        this.position = position;
    }

    /**
     * Two instances with the same position are equal, e.g. two clicks on row 4.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdapterItemClick)) {
            return false;
        }
        return this.position == ((AdapterItemClick) obj).position;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.wrapInt(this.position, "OnAdapterItemClick(position=", ")");
    }
}
