/*
 * Product event holding an int position. equals compares only position, and hashCode is
 * Integer.hashCode, which is the position itself, so 3 hashes to 3.
 */
package app.productdetail2;

import app.callbacks2.StringBuilderFactory;

public final class OnLastImageClick implements ProductEvent {
    public final int position;

    public OnLastImageClick(int position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnLastImageClick)) {
            return false;
        }
        return this.position == ((OnLastImageClick) other).position;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public String toString() {
        // The text form comes from StringBuilderFactory.wrap around position.
        return StringBuilderFactory.wrap(this.position, "OnLastImageClick(position=", ")");
    }
}
