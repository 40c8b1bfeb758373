/*
 * Intent carrying the position of a clicked return-reason sort entry. Two intents are equal
 * exactly when their positions match, and the hash is the position itself.
 */
package app.action;

import app.callbacks2.StringBuilderFactory;

public final class OnReasonSortClick implements OrderReturnIntent {

    public final int position;

    public OnReasonSortClick(int position) {
        this.position = position;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof OnReasonSortClick == false) {
            return false;
        }

        OnReasonSortClick that = (OnReasonSortClick)other;
        return this.position == that.position;
    }

    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    public final String toString() {
        return StringBuilderFactory.format(this.position, "OnReasonSortClick(position=", ")");
    }
}
