/*
 * Effect that reports a product's favourite flag and its list position, compared by value on both
 * fields.
 */
package app.calberel;

public final class ProductFavoriteStatus implements CalbeRelEffect {
    public final boolean favorite;
    public final int position;

    public ProductFavoriteStatus(boolean isFavorite, int position) {
        this.favorite = isFavorite;
        this.position = position;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProductFavoriteStatus) {
            ProductFavoriteStatus productFavoriteStatus = (ProductFavoriteStatus) obj;
            return this.favorite == productFavoriteStatus.favorite && this.position == productFavoriteStatus.position;
        } else {
            return false;
        }
    }

    /**
     * Example: position 3 with favorite true gives 3 + 1231 * 31 = 38164, since
     * Boolean.hashCode(true) is 1231.
     */
    public final int hashCode() {
        return Integer.hashCode(this.position) + (Boolean.hashCode(this.favorite) * 31);
    }

    /**
     * Prints the flag as isFavorite, the constructor's parameter name, rather than the field name.
     */
    public final String toString() {
        return "ProductFavoriteStatus(isFavorite=" + this.favorite + ", position=" + this.position + ")";
    }
}
