/*
 * An immutable UI event carrying the invoice checkbox state given at the click. Equality and hash
 * depend only on that boolean, so any two events with the same state are equal and hash alike.
 */
package app.checkout6;

import app.util7.ViewHelpers;

public final class OnInvoiceCheckBoxClick implements UiEvent {
    public final boolean currentState;

    public OnInvoiceCheckBoxClick(boolean currentState) {
        this.currentState = currentState;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof OnInvoiceCheckBoxClick)) return false;
        OnInvoiceCheckBoxClick other = (OnInvoiceCheckBoxClick)object;
        return this.currentState == other.currentState;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.currentState);
    }

    public final String toString() {
        return ViewHelpers.concat("OnInvoiceCheckBoxClick(currentState=", ")", this.currentState);
    }
}
