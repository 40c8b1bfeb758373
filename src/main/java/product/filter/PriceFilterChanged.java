/*
 * Event carrying a chosen price range as two floats, compared by value.
 */
package product.filter;

import app.util6.UiEvent;

public final class PriceFilterChanged extends UiEvent {
    public final float minPrice;
    public final float maxPrice;

    public PriceFilterChanged(float minPrice, float maxPrice) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriceFilterChanged)) {
            return false;
        }
        PriceFilterChanged other = (PriceFilterChanged) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.minPrice, other.minPrice) != 0) {
            return false;
        }
        return Float.compare(this.maxPrice, other.maxPrice) == 0;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination, minPrice's hash times 31 plus maxPrice's, so
        // swapping the two prices usually changes the hash.
        return Float.hashCode(this.maxPrice) + (Float.hashCode(this.minPrice) * 31);
    }

    @Override
    public final String toString() {
        return "OnFilterPriceChanged(minPrice=" + this.minPrice + ", maxPrice=" + this.maxPrice + ")";
    }
}
