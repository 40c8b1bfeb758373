/*
 * State holder backed by a Compose MutableState that starts as null. It reports that state's value
 * and matches only CardPointInfo.DEFAULT_KEY.
 */
package app.ui.state;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.q2_2;

import app.dispatch5.FeatureFactory;
import app.locals.CardPointInfo;
import app.util.AbstractStateHolder;

public final class ValueStateHolder extends AbstractStateHolder {
    public final MutableState state = androidx.compose.runtime.b_2.r(null);

    @Override
    public final Object currentValue() {
        Object value = ((q2_2) this.state).getValue();
        return value == null ? null : value;
    }

    @Override
    public final boolean matches(FeatureFactory factory) {
        // Reference comparison, so an equal but distinct factory does not match.
        return factory == CardPointInfo.DEFAULT_KEY;
    }
}
