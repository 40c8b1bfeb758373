/*
 * UI event carrying a list position to scroll to. UiEventCollector scrolls the quick-look list
 * only when the position is zero or greater, so a negative value does nothing. Equality and
 * hashing use the position alone.
 */
package app.quicklook;

import app.callbacks2.StringBuilderFactory;

public final class SmoothScrollToPosition implements UiEvent {
    public final int position;

    public SmoothScrollToPosition(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmoothScrollToPosition)) {
            return false;
        }
        SmoothScrollToPosition that = (SmoothScrollToPosition) other;
        return this.position == that.position;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.format(this.position, "SmoothScrollToPosition(position=", ")");
    }
}
