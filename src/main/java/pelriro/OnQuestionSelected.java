/*
 * User event carrying the position of a selected question. Equality and hash use only position, so
 * two selections of one position are equal and collapse in hash-based collections.
 */
package pelriro;

import app.callbacks2.StringBuilderFactory;

public final class OnQuestionSelected implements UiEvent {
    public final int position;

    public OnQuestionSelected(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnQuestionSelected) || this.position != ((OnQuestionSelected) obj).position) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.wrap(this.position, "OnQuestionSelected(position=", ")");
    }
}
