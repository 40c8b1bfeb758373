/*
 * Immutable view event holding an old and a new position, with value equality over both fields and
 * a matching hash.
 */
package app.checkout.orderlist;

import com.google.protobuf.q6_2;

public final class OnFilterClickFail implements ViewEvent {
    public final int oldPosition;
    public final int newPosition;

    public OnFilterClickFail(int oldPosition, int newPosition) {
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnFilterClickFail)) {
            return false;
        }
        OnFilterClickFail onFilterClickFail = (OnFilterClickFail) other;
        if (this.oldPosition != onFilterClickFail.oldPosition) {
            return false;
        }
        return this.newPosition == onFilterClickFail.newPosition;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination: oldPosition 2 and newPosition 5 give 2 × 31 +
        // 5 = 67, while the swapped pair gives 5 × 31 + 2 = 157.
        return Integer.hashCode(this.newPosition) + (Integer.hashCode(this.oldPosition) * 31);
    }

    @Override
    public final String toString() {
        return q6_2.f(this.oldPosition, this.newPosition, "OnFilterClickFail(oldPosition=", ", newPosition=", ")");
    }
}
