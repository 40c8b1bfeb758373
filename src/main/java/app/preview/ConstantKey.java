package app.preview;

/**
 * All instances are equal, so any ConstantKey works as the same single key.
 */
public final class ConstantKey {

    /**
     * Returns `true` if other is ConstantKey
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof ConstantKey;
    }

    @Override
    public final int hashCode() {
        // A fixed hash stays consistent with equals, which is true for every instance.
        return Integer.hashCode(1);
    }
}
