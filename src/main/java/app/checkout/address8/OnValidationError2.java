/*
 * Event holding a single isStoreSelected flag. Equality and hashCode depend on that flag alone, so
 * only two unequal values exist. toString prints the flag under the label OnValidationError.
 */
package app.checkout.address8;

import app.util7.ViewHelpers;

public final class OnValidationError2 implements ViewEvent {

    public final boolean isStoreSelected;

    public OnValidationError2(final boolean z) {
        this.isStoreSelected = z;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnValidationError2)) {
            return false;
        }
        return this.isStoreSelected == ((OnValidationError2) obj).isStoreSelected;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isStoreSelected);
    }

    public final String toString() {
        return ViewHelpers.concatBoolean("OnValidationError(isStoreSelected=", ")", this.isStoreSelected);
    }
}
