/*
 * Value object carrying one height-validation flag, sent as a view-model intent by
 * ValidationToggleLambda kind 0.
 */
package app.findbody.form;

import app.util7.ViewHelpers;

public final class HeightValid implements ExploreResult {

    public final boolean valid;

    public HeightValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Two instances are equal exactly when their flags match, and hashCode uses the same flag, so
     * the two stay consistent.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HeightValid)) {
            return false;
        } else {
            HeightValid that = (HeightValid)other;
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
        return ViewHelpers.concatBoolean("IsEtHeightValid(isValid=", ")", this.valid);
    }
}
