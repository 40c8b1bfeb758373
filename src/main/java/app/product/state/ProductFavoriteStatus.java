/*
 * Immutable event carrying a favorite flag and a position. Equality and hashing use both fields.
 * Position is stored as given, with no range check.
 */
package app.product.state;

public final class ProductFavoriteStatus implements OutfitSkuSelectedEvent {
    public final boolean isFavorite;

    public final int position;

    public ProductFavoriteStatus(boolean isFavorite, int position) {
        this.isFavorite = isFavorite;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductFavoriteStatus)) {
            return false;
        }
        ProductFavoriteStatus other = (ProductFavoriteStatus) obj;
        // The flag is compared first. Two events with the same position but opposite flags are not
        // equal.
        if (this.isFavorite != other.isFavorite) {
            return false;
        }
        return this.position == other.position;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, so isFavorite true with position 3 gives 1231*31+3 =
        // 38164.
        return (Boolean.hashCode(this.isFavorite) * 31) + Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return "ProductFavoriteStatus(isFavorite=" + this.isFavorite + ", position=" + this.position + ")";
    }
}
