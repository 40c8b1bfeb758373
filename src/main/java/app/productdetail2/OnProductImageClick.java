/*
 * Product event that carries an image position as an int. Two events are equal when their
 * positions match, and the hash is the position value, so position 0 hashes to 0.
 */
package app.productdetail2;

import app.callbacks2.StringBuilderFactory;

public final class OnProductImageClick implements ProductEvent {
    public final int position;

    public OnProductImageClick(int position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnProductImageClick)) {
            return false;
        }
        return this.position == ((OnProductImageClick) other).position;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public String toString() {
        return StringBuilderFactory.wrap(this.position, "OnProductImageClick(position=", ")");
    }
}
