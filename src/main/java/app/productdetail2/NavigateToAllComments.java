/*
 * Immutable screen action carrying one option id. Two instances are equal exactly when their
 * optionId values match, and hashCode uses Long.hashCode of that id, so equal actions hash alike.
 */
package app.productdetail2;

import app.file.LongStringAppender;

public final class NavigateToAllComments implements ScreenAction {
    public final long optionId;

    public NavigateToAllComments(long optionId) {
        this.optionId = optionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToAllComments)) {
            return false;
        }
        return this.optionId == ((NavigateToAllComments) other).optionId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.optionId);
    }

    @Override
    public String toString() {
        // The text form is built by LongStringAppender.wrap from the prefix, optionId and ")".
        return LongStringAppender.wrap(this.optionId, "NavigateToAllComments(optionId=", ")");
    }
}
