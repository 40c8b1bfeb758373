/*
 * Event holding a preview position, with equality and hashing based only on that position.
 */
package velnerio;

import app.callbacks2.StringBuilderFactory;

public final class OnPreviewNextButtonClick implements ProductEvent {
    public final int position;

    public OnPreviewNextButtonClick(int i) {
        this.position = i;
    }

    /**
     * Equal only to another OnPreviewNextButtonClick with the same position. Other event types
     * that hold the same number never match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnPreviewNextButtonClick) && this.position == ((OnPreviewNextButtonClick) obj).position;
    }

    /**
     * Integer.hashCode returns the value itself, so position 3 hashes to 3.
     */
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    public final String toString() {
        return StringBuilderFactory.wrap(this.position, "OnPreviewNextButtonClick(position=", ")");
    }
}
