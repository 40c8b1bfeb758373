/*
 * Action carrying a countdown's remaining seconds; two instances are equal exactly when their
 * counts match, and the hash code and string form depend on the count alone.
 */
package app.activation;

import app.callbacks2.StringBuilderFactory;

public final class UpdateRemainingSeconds implements OtpAction {
    public final int remainingSeconds;

    public UpdateRemainingSeconds(final int remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateRemainingSeconds)) {
            return false;
        }
        final UpdateRemainingSeconds updateRemainingSeconds = (UpdateRemainingSeconds) o;
        return this.remainingSeconds == updateRemainingSeconds.remainingSeconds;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so 30 seconds hashes to 30, which keeps equal
        // actions hashing alike.
        return Integer.hashCode(this.remainingSeconds);
    }

    @Override
    public final String toString() {
        // The count is the first argument, ahead of the prefix and closing parenthesis passed to
        // StringBuilderFactory.concat.
        return StringBuilderFactory.concat(this.remainingSeconds, "UpdateRemainingSeconds(remainingSeconds=", ")");
    }
}
