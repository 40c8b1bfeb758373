/*
 * Immutable order list event carrying one flag, isScroll; two events are equal exactly when their
 * flags match.
 */
package app.checkout.orderlist;

import app.util7.ViewHelpers;

public final class OnLoadMore implements OrderListEvent {
    public final boolean isScroll;

    public OnLoadMore(boolean isScroll) {
        this.isScroll = isScroll;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnLoadMore)) {
            return false;
        }
        OnLoadMore onLoadMore = (OnLoadMore) other;
        return this.isScroll == onLoadMore.isScroll;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the flag, so there are at most two distinct values, in step
        // with equals.
        return Boolean.hashCode(this.isScroll);
    }

    @Override
    public final String toString() {
        return ViewHelpers.concatBoolean("OnLoadMore(isScroll=", ")", this.isScroll);
    }
}
