/*
 * Screen event carrying a favorite flag and a list position; two events are equal when both values
 * match.
 */
package productlist;

public final class ProductFavoriteStatus implements ScreenEvent {
    public final boolean isFavorite;
    /**
     * Kept as given with no range check, so negative positions are stored too.
     */
    public final int position;

    public ProductFavoriteStatus(boolean isFavorite, int position) {
        this.isFavorite = isFavorite;
        this.position = position;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductFavoriteStatus)) {
            return false;
        }
        ProductFavoriteStatus productFavoriteStatus = (ProductFavoriteStatus) obj;
        return this.isFavorite == productFavoriteStatus.isFavorite && this.position == productFavoriteStatus.position;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: isFavorite true and position 3 give 1231 * 31 + 3 = 38164.
        return Integer.hashCode(this.position) + (Boolean.hashCode(this.isFavorite) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ProductFavoriteStatus(isFavorite=" + this.isFavorite + ", position=" + this.position + ")";
    }
}
