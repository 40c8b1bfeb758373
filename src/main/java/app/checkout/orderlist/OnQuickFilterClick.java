/*
 * Immutable order list event carrying a filter id plus an old and a new position. Equality needs
 * all three fields to match, and hashCode and toString combine the same three fields through
 * shared helpers, so equal events hash alike.
 */
package app.checkout.orderlist;

import app.callbacks2.StringBuilderFactory;

import org.bouncycastle.jcajce.provider.digest.a;

public final class OnQuickFilterClick implements OrderListEvent {
    public final int filterId;
    public final int oldPosition;
    public final int newPosition;

    public OnQuickFilterClick(int filterId, int oldPosition, int newPosition) {
        this.filterId = filterId;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    /** The clicked filter's id, which is the order list type it shows (the view model loads by it). */
    public final int getOrderListType() {
        return this.filterId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnQuickFilterClick)) {
            return false;
        }
        OnQuickFilterClick onQuickFilterClick = (OnQuickFilterClick) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.filterId != onQuickFilterClick.filterId) {
            return false;
        }
        if (this.oldPosition != onQuickFilterClick.oldPosition) {
            return false;
        }
        return this.newPosition == onQuickFilterClick.newPosition;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.newPosition) + a.c(this.oldPosition, Integer.hashCode(this.filterId) * 31, 31);
    }

    @Override
    public final String toString() {
        // startBuilder receives the first two fields together with all three labels, and
        // finishBuilder adds newPosition and the closing parenthesis.
        StringBuilder builder = StringBuilderFactory.startBuilder(this.filterId, this.oldPosition, "OnQuickFilterClick(filterId=", ", oldPosition=", ", newPosition=");
        return StringBuilderFactory.finishBuilder(this.newPosition, ")", builder);
    }
}
