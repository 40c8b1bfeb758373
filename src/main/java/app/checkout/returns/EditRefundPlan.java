/*
 * Popup event carrying a refund plan method as an int. Equality, hash and text form all come from
 * that value alone.
 */
package app.checkout.returns;

import app.callbacks2.StringBuilderFactory;

public final class EditRefundPlan implements ReturnPopupEvent {
    public final int refundPlanMethod;

    public EditRefundPlan(int refundPlanMethod) {
        this.refundPlanMethod = refundPlanMethod;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or any other type is unequal.
        if (!(obj instanceof EditRefundPlan)) {
            return false;
        }
        // Two events with the same method value are equal even as separate instances.
        return this.refundPlanMethod == ((EditRefundPlan) obj).refundPlanMethod;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.refundPlanMethod);
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.concat(this.refundPlanMethod, "EditRefundPlan(refundPlanMethod=", ")");
    }
}
