package app.consent;

import app.util7.ViewHelpers;

/**
 * Performance switch event. Equality and hash use only isChecked, so equal states compare equal
 * whichever instance made them.
 */
public final class OnPerformanceChecked implements FilterUiBase {
    public final boolean isChecked;

    public OnPerformanceChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }


    /** The switch's state under the name the consent actions' handler (CheckoutLambda kind 9) reads it by. */
    public final boolean getEnabled() {
        return isChecked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnPerformanceChecked)) {
            return false;
        }
        return this.isChecked == ((OnPerformanceChecked) other).isChecked;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode returns 1231/1237 and is equivalent to this
        return Boolean.valueOf(this.isChecked).hashCode();
    }

    @Override
    public final String toString() {
        return ViewHelpers.concatBoolean("OnPerformanceChecked(isChecked=",")",this.isChecked);
    }
}
