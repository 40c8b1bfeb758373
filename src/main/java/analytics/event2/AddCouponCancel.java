/*
 * Analytics event named add_coupon_cancel that carries no data and is used through INSTANCE;
 * equals accepts any AddCouponCancel and hashCode returns one constant, so all instances compare
 * and hash alike.
 */
package analytics.event2;

import analytics.event4.FirebaseEvent;

public final class AddCouponCancel implements FirebaseEvent {
    public static final AddCouponCancel INSTANCE = new AddCouponCancel();

    @Override
    public final String eventName() {
        return "add_coupon_cancel";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddCouponCancel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1600557494;
    }

    @Override
    public final String toString() {
        return "AddCouponCancel";
    }
}
