/*
 * Event raised when a favorite change for one option fails, so the screen can put the favorite
 * state back as it was. ProductDetailEventHandler uses mainComponent to choose the target: true
 * redraws the row at position in the main product list, false updates the slider item at that
 * position.
 */
package norbevel;

public final class FailedFavoriteEvent implements ProductDetailEvent {

    public final long optionId;
    public final int position;
    public final boolean mainComponent;

    /**
     * The parameters come in the order position, option id, flag, which differs from the field
     * order. FavoriteFailureEmitter passes them in that order.
     */
    public FailedFavoriteEvent(int i, long j, boolean z) {
        this.optionId = j;
        this.position = i;
        this.mainComponent = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FailedFavoriteEvent) {
                FailedFavoriteEvent failedFavoriteEvent = (FailedFavoriteEvent) obj;
                if (this.optionId != failedFavoriteEvent.optionId || this.position != failedFavoriteEvent.position || this.mainComponent != failedFavoriteEvent.mainComponent) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Long.hashCode(this.optionId) * 31;
        // The hash starts from the option id hash times 31 and folds in position and the flag.
        // These are the three fields that equals compares.
        return Boolean.hashCode(this.mainComponent) + org.bouncycastle.jcajce.provider.digest.a.c(this.position, iHashCode, 31);
    }

    @Override
    public final String toString() {
        // The text form uses the name FailedAddOrRemoveToFavorite, not the class name.
        StringBuilder sb = new StringBuilder("FailedAddOrRemoveToFavorite(optionId=");
        sb.append(this.optionId);
        sb.append(", position=");
        sb.append(this.position);
        return com.google.android.gms.common.a.n(sb, ", mainComponent=", this.mainComponent, ")");
    }
}
