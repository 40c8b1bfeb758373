/*
 * Wraps a set of hint values in a type that implements AutofillHintHolder.
 */
package autofill;

import java.util.Set;

public final class AutofillHintSet implements AutofillHintHolder {
    public final Set hints;

    public AutofillHintSet(Set hints) {
        // Stores the reference it is given, without copying the set.
        this.hints = hints;
    }
}
