/*
 * Action carrying a favorite flag and a position, with value equality on both.
 */
package velnerio;

public final class ProductFavoriteStatus implements ProductAction {
    public final boolean isFavorite;
    public final int position;

    public ProductFavoriteStatus(boolean isFavorite, int position) {
        this.isFavorite = isFavorite;
        this.position = position;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductFavoriteStatus)) {
            return false;
        }
        ProductFavoriteStatus productFavoriteStatus = (ProductFavoriteStatus) obj;
        // Both the flag and the position must match for two instances to be equal.
        return this.isFavorite == productFavoriteStatus.isFavorite && this.position == productFavoriteStatus.position;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. For example, true at position 2
        // hashes to 1231 × 31 + 2 = 38163.
        return Integer.hashCode(this.position) + (Boolean.hashCode(this.isFavorite) * 31);
    }

    public final String toString() {
        return "ProductFavoriteStatus(isFavorite=" + this.isFavorite + ", position=" + this.position + ")";
    }
}
