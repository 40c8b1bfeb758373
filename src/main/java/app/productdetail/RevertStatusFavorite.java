/*
 * Immutable UI event naming a list position and an option id. UiEventSuspendLambda handles it by
 * redrawing the item at that position with the favourite state the adapter holds for the id.
 * Equality, hashing and toString use both fields.
 */
package app.productdetail;

public final class RevertStatusFavorite implements UiEvent {
    public final int position;
    public final long optionId;

    public RevertStatusFavorite(int position, long optionId) {
        this.position = position;
        this.optionId = optionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RevertStatusFavorite)) {
            return false;
        }
        RevertStatusFavorite revertStatusFavorite = (RevertStatusFavorite) obj;
        if (this.position != revertStatusFavorite.position) {
            return false;
        }
        return this.optionId == revertStatusFavorite.optionId;
    }

    @Override
    public final int hashCode() {
        // Example: position 2 and optionId 5 give 2 * 31 + 5 = 67.
        int hashCode = Integer.hashCode(this.position) * 31;
        long id = this.optionId;
        return hashCode + Long.hashCode(id);
    }

    @Override
    public final String toString() {
        return "RevertStatusFavorite(position=" + this.position + ", optionId=" + this.optionId + ")";
    }
}
