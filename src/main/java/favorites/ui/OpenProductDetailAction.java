/*
 * A value-style NavigationAction that carries a model id and an option id for opening product
 * detail. Two instances are equal exactly when both ids match, and the hash is built from the same
 * two ids, so equal objects hash alike.
 */
package favorites.ui;

import app.file.LongStringAppender;
import textunit.LayoutInflaterUtils;

public final class OpenProductDetailAction implements NavigationAction {
    public final long modelId;
    public final long optionId;

    public OpenProductDetailAction(long j, long j2) {
        this.modelId = j;
        this.optionId = j2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenProductDetailAction)) {
            return false;
        }
        OpenProductDetailAction openProductDetailAction = (OpenProductDetailAction) obj;
        return this.modelId == openProductDetailAction.modelId && this.optionId == openProductDetailAction.optionId;
    }

    public final int hashCode() {
        // Uses the usual factor of 31: for modelId 2 and optionId 5, Long.hashCode gives 2 and 5,
        // so the hash is 5 + 2*31 = 67.
        return Long.hashCode(this.optionId) + (Long.hashCode(this.modelId) * 31);
    }

    public final String toString() {
        // The text is built in two helper steps, with modelId passed first and optionId appended
        // last, followed by the closing parenthesis.
        return LongStringAppender.appendTo(this.optionId, ")", LayoutInflaterUtils.builderWith(this.modelId, "OpenProductDetailFragment(modelId=", ", optionId="));
    }
}
