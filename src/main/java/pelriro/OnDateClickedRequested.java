/*
 * User event naming the question whose date field was tapped; UiEventHandler sends it for any
 * handler id other than 0 to 3. Equality and hash depend only on questionIndex.
 */
package pelriro;

import app.callbacks2.StringBuilderFactory;

public final class OnDateClickedRequested implements UiEvent {
    public final int questionIndex;

    public OnDateClickedRequested(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and other classes before the indices are compared.
        if (!(obj instanceof OnDateClickedRequested) || this.questionIndex != ((OnDateClickedRequested) obj).questionIndex) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.questionIndex);
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.wrap(this.questionIndex, "OnDateClickedRequested(questionIndex=", ")");
    }
}
