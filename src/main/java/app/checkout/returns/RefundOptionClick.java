/*
 * Click event carrying a refund plan method as an int. getRefundType returns the same value under
 * a second name. Equality, hash and text form come from that value alone.
 */
package app.checkout.returns;

import app.callbacks2.StringBuilderFactory;

public final class RefundOptionClick implements ReturnClickEvent {
    public final int refundPlanMethod;

    public RefundOptionClick(int refundPlanMethod) {
        this.refundPlanMethod = refundPlanMethod;
    }

    /** The refund method under the name ReturnOptionViewModel reads it by. */
    public final int getRefundType() {
        return this.refundPlanMethod;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or any other type is unequal.
        if (!(obj instanceof RefundOptionClick)) {
            return false;
        }
        // Two clicks with the same method value are equal even as separate instances.
        return this.refundPlanMethod == ((RefundOptionClick) obj).refundPlanMethod;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.refundPlanMethod);
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.concat(this.refundPlanMethod, "RefundOptionClick(refundPlanMethod=", ")");
    }
}
