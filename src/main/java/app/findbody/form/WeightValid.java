/*
 * Immutable result holding one weight-validation flag; ValidationToggleLambda sends it for any
 * kind other than 0.
 */
package app.findbody.form;

import app.util7.ViewHelpers;

public final class WeightValid implements ExploreResult {

    public final boolean valid;

    public WeightValid(boolean isValid) {
        this.valid = isValid;
    }

    /**
     * Equality compares only the flag, matching hashCode, so instances with the same flag are
     * interchangeable in sets and maps.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WeightValid)) {
            return false;
        } else {
            WeightValid that = (WeightValid)other;
            if (this.valid != that.valid) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        return Boolean.hashCode(this.valid);
    }

    public String toString() {
        return ViewHelpers.concatBoolean("IsEtWeightValid(isValid=", ")", this.valid);
    }
}
