/*
 * Carries one weight offset that AndroidFontResolver.resolve adds to each requested font weight.
 * Equality and hashing use only that offset, so two instances with the same offset are
 * interchangeable.
 */
package ui.font;

public final class FontWeightAdjustment implements androidx.compose.ui.text.font.PlatformResolveInterceptor {

    /**
     * 0 and Integer.MAX_VALUE leave weights untouched in resolve; any other value is added and the
     * sum is clamped to the range 1 to 1000.
     */
    public final int weightAdjustment;

    public FontWeightAdjustment(int weightAdjustment) {
        this.weightAdjustment = weightAdjustment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeightAdjustment)) {
            return false;
        }

        FontWeightAdjustment other = (FontWeightAdjustment) obj;

        return weightAdjustment == other.weightAdjustment;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(weightAdjustment);
    }

    @Override
    public final String toString() {
        return "AndroidFontResolveInterceptor(fontWeightAdjustment=" + weightAdjustment + ')';
    }
}
