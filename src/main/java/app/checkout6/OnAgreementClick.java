/*
 * Immutable UI event that carries whether the agreement is active. Two instances are equal exactly
 * when their isActive flags match, hashCode follows that flag, and toString renders it as
 * OnAgreementClick(isActive=...).
 */
package app.checkout6;

import app.util7.ViewHelpers;

public final class OnAgreementClick implements UiEvent {
    public final boolean isActive;

    public OnAgreementClick(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof OnAgreementClick)) {
            return false;
        } else {
            OnAgreementClick copy = (OnAgreementClick) obj;
            return isActive == copy.isActive;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isActive) ;
    }

    @Override
    public final String toString() {
        return ViewHelpers.concatBoolean("OnAgreementClick(isActive=", ")", isActive);
    }
}
