/*
 * Action holding a preview position to scroll to, with equality and hashing based only on that
 * position.
 */
package velnerio;

import app.callbacks2.StringBuilderFactory;

public final class PreviewSmoothScrollToPosition implements ProductAction {
    public final int position;

    public PreviewSmoothScrollToPosition(int i) {
        this.position = i;
    }

    /**
     * Equal only to another PreviewSmoothScrollToPosition with the same position. Other action
     * types that hold the same number never match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PreviewSmoothScrollToPosition) && this.position == ((PreviewSmoothScrollToPosition) obj).position;
    }

    /**
     * Integer.hashCode returns the value itself, so position 4 hashes to 4.
     */
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    public final String toString() {
        return StringBuilderFactory.wrap(this.position, "PreviewSmoothScrollToPosition(position=", ")");
    }
}
