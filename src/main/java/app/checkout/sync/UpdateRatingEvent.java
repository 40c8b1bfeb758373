/*
 * View-model event carrying a star rating as an int. Equality and hash depend only on rating, so
 * two events with the same rating are equal and interchangeable as map keys.
 */
package app.checkout.sync;

import app.callbacks2.StringBuilderFactory;

public final class UpdateRatingEvent implements UiEvent {
    public final int rating;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateRatingEvent)) {
            return false;
        }
        return this.rating == ((UpdateRatingEvent) other).rating;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.rating);
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.build(this.rating, "OnUpdateRating(rating=", ")");
    }

    public UpdateRatingEvent(int rating) {
        this.rating = rating;
    }
}
