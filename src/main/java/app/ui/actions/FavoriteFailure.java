/*
 * Value-typed UiAction reporting that adding or removing a favorite failed for the list row at
 * position; ActionHandler redraws that row.
 */
package app.ui.actions;

import app.callbacks2.StringBuilderFactory;

public final class FavoriteFailure implements UiAction {
    public final int position;

    public FavoriteFailure(int position) {
        this.position = position;
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof FavoriteFailure && this.position == ((FavoriteFailure) other).position);
    }

    /**
     * Integer.hashCode returns the int itself, so position 3 hashes to 3. This matches equals,
     * which compares only position.
     */
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    public final String toString() {
        return StringBuilderFactory.format(this.position, "FailedAddOrRemoveToFavorite(position=", ")");
    }
}
