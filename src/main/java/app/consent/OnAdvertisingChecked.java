/*
 * Immutable consent action carrying the advertising switch's new checked state into the view model
 * as a FilterUiBase. Two instances are equal exactly when their flags match, and toString gives
 * e.g. OnAdvertisingChecked(isChecked=true).
 */
package app.consent;

import app.util7.ViewHelpers;

public final class OnAdvertisingChecked implements FilterUiBase {
    
    public final boolean isChecked;

    
    public OnAdvertisingChecked(boolean isChecked) {
        super();
        this.isChecked = isChecked;
    }

    /** The switch's state under the name the consent actions' handler (CheckoutLambda kind 9) reads it by. */
    public final boolean getEnabled() {
        return isChecked;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnAdvertisingChecked)) {
            return false;
        }
        return this.isChecked == ((OnAdvertisingChecked) other).isChecked;
    }

    
    @Override
    public int hashCode() {
        // Consistent with equals: true hashes to 1231 and false to 1237.
        return Boolean.hashCode(this.isChecked);
    }

    
    @Override
    public String toString() {
        return ViewHelpers.concatBoolean("OnAdvertisingChecked(isChecked=", ")", this.isChecked);
    }
}
