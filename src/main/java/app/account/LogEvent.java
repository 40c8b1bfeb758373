/*
 * Wraps an analytics ActionWrapper as a Loggable2 value whose equality follows the wrapped event.
 */
package app.account;

import app.analytics.ActionWrapper;

public final class LogEvent implements Loggable2 {

    public final ActionWrapper event;

    public LogEvent(ActionWrapper event) {
        this.event = event;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof LogEvent) {
            LogEvent other = (LogEvent) o;
            // Equality delegates to ActionWrapper.equals. Any other class, or null, falls through
            // to false.
            if (this.event.equals(other.event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.event.payload.hashCode();
    }

    @Override
    public final String toString() {
        return "LogEvent(event=" + this.event + ")";
    }
}
