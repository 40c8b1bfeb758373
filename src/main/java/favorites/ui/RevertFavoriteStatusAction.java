/*
 * A NavigationAction that identifies an item by its list position and its option id, and compares
 * and hashes on both.
 */
package favorites.ui;

public final class RevertFavoriteStatusAction implements NavigationAction {
    public final int position;
    public final long optionId;

    public RevertFavoriteStatusAction(int i, long j) {
        this.position = i;
        this.optionId = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RevertFavoriteStatusAction)) {
            return false;
        }
        RevertFavoriteStatusAction revertFavoriteStatusAction = (RevertFavoriteStatusAction) obj;
        return this.position == revertFavoriteStatusAction.position && this.optionId == revertFavoriteStatusAction.optionId;
    }

    public final int hashCode() {
        // For position 3 and optionId 7 the hash is 7 + 3*31 = 100, since Integer.hashCode returns
        // the int itself.
        return Long.hashCode(this.optionId) + (Integer.hashCode(this.position) * 31);
    }

    public final String toString() {
        // The printed name differs from the class name, so logs show
        // RevertCustomerLastViewedProductsWidgetFavoriteStatus for these objects.
        return "RevertCustomerLastViewedProductsWidgetFavoriteStatus(position=" + this.position + ", optionId=" + this.optionId + ")";
    }
}
