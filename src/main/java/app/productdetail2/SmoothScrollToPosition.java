/*
 * Screen action carrying a single int position. Equality compares only position, the hash equals
 * the position value, and the text comes from StringBuilderFactory.wrap, so position 7 hashes to
 * 7.
 */
package app.productdetail2;

import app.callbacks2.StringBuilderFactory;

public final class SmoothScrollToPosition implements ScreenAction {

    public final int position;

    public SmoothScrollToPosition(int position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SmoothScrollToPosition) {
            return this.position == ((SmoothScrollToPosition) obj).position;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public String toString() {
        return StringBuilderFactory.wrap(this.position, "SmoothScrollToPosition(position=", ")");
    }
}
