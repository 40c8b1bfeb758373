/*
 * Help action that asks for the clarification screen of one ClarificationType. Two actions with
 * the same type are equal.
 */
package help;

import clarification.ClarificationType;

public final class NavigateToClarifications implements HelpAction {
    public final ClarificationType type;

    public NavigateToClarifications(ClarificationType clarificationType) {
        this.type = clarificationType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToClarifications)) {
            return false;
        }
        // Types are compared by reference. Both hashCode and the collector dereference type, so it
        // must not be null.
        return this.type == ((NavigateToClarifications) obj).type;
    }

    public final int hashCode() {
        return this.type.hashCode();
    }

    public final String toString() {
        return "NavigateToClarifications(type=" + this.type + ")";
    }
}
