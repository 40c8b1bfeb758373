package comment.evaluation;

import com.google.protobuf.q6_2;

/**
 * Event carrying a selected evaluation status and its position.
 *
 * @param status identifier of the selected status
 * @param position position of the selected item
 */
public final class StatusDescription implements CommentEvent {

    public final int status;
    public final int position;

    /**
     * Creates a new status-description event.
     * @param status identifier of the selected status
     * @param position position of the selected item
     */
    public StatusDescription(int status, int position) {
        this.status = status;
        this.position = position;
    }

    /**
     * Two StatusDescription events are considered equal when both fields match.
     */
    @Override
    public final boolean equals(Object other) {
        // Identity returns true, any other type returns false, and otherwise both fields must
        // match.
        if (this != other) {
            if (other instanceof StatusDescription) {
                StatusDescription that = (StatusDescription)other;
                if (status != that.status) {
                    return false;
                }
                if (position != that.position) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Returns a hash code that includes both fields.
     */
    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself. Status 2 at position 5 gives 2 * 31 + 5 = 67,
        // while (0, 31) and (1, 0) both give 31.
        return Integer.hashCode(position) + (Integer.hashCode(status) * 31);
    }

    /**
     * Returns a readable representation of the event.
     */
    @Override
    public final String toString() {
        return q6_2.f(status, position, "StatusDescription(status=", ", position=", ")");
    }
}
