package app.ui.state;

import app.dispatch5.FeatureFactory;
import app.util.AbstractStateHolder;

// Holds nothing: it matches no key and has no current value.
public final class EmptyStateHolder extends AbstractStateHolder {
    /**
     * Single shared instance.
     */
    public static final EmptyStateHolder EMPTY = new EmptyStateHolder();

    @Override
    public final Object currentValue() {
        // Always throws, so callers must check matches first.
        throw new IllegalStateException("");
    }

    @Override
    public final boolean matches(FeatureFactory factory) {
        return false;
    }
}
