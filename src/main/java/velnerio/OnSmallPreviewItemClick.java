/*
 * Event holding a position in the small preview list, with equality and hashing based only on that
 * position.
 */
package velnerio;

import app.callbacks2.StringBuilderFactory;

public final class OnSmallPreviewItemClick implements ProductEvent {
    public final int position;

    public OnSmallPreviewItemClick(int i) {
        this.position = i;
    }

    /**
     * Equal only to another OnSmallPreviewItemClick with the same position. Other event types that
     * hold the same number never match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnSmallPreviewItemClick) && this.position == ((OnSmallPreviewItemClick) obj).position;
    }

    /**
     * Integer.hashCode returns the value itself, so position 3 hashes to 3.
     */
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    public final String toString() {
        return StringBuilderFactory.wrap(this.position, "OnSmallPreviewItemClick(position=", ")");
    }
}
