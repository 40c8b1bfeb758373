/*
 * Holds a MutableState created from a new InputSource of the given type through
 * androidx.compose.runtime.b_2.r.
 */
package input;

import androidx.compose.runtime.MutableState;

import app.accessibility.n_2;

public final class RememberedInputSource implements InputSourceProvider {
    public final MutableState state;

    public RememberedInputSource(int i, n_2 callback) {
        this.state = androidx.compose.runtime.b_2.r(new InputSource(i));
    }
}
