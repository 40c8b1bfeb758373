package comment.evaluation;

import app.file.LongStringAppender;
import textunit.LayoutInflaterUtils;

/**
 * Event emitted to delete a comment.
 *
 * Carries the comment id and the customer id as raw long values.
 */
public final class OnDeleteComment implements CommentEvent {

    public final long commentId;
    public final long customerId;

    /**
     * Creates a delete-comment event.
     * @param commentId the id of the comment to remove
     * @param customerId the customer id making the request
     */
    public OnDeleteComment(long commentId, long customerId) {
        this.commentId = commentId;
        this.customerId = customerId;
    }

    /** Two OnDeleteComment events are considered equal when both ids match. */
    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits to true; otherwise both ids must match, so events for the same
        // comment from different customers are unequal.
        if (this != other) {
            if (!(other instanceof OnDeleteComment)) {
                return false;
            }
            OnDeleteComment that = (OnDeleteComment)other;
            if (commentId != that.commentId) {
                return false;
            }
            if (customerId != that.customerId) {
                return false;
            }
        }
        return true;
    }

    /** Returns a hash code based on ids. */
    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together. For commentId 1 and customerId 2
        // this gives 1 * 31 + 2 = 33, and it stays consistent with equals.
        return Long.hashCode(customerId) + (Long.hashCode(commentId) * 31);
    }

    /** Returns a concise description of the event. */
    @Override
    public final String toString() {
        StringBuilder sb = LayoutInflaterUtils.startBuilder(commentId, "OnDeleteComment(commentId=", ", customerId=");
        String text = LongStringAppender.appendLong(customerId, ")", sb);
        return text;
    }
}
