/*
 * Wraps an int style code with value equality, so equal codes compare and hash alike. toString
 * maps 0 to Normal, 1 to Italic and any other code to Invalid.
 */
package ui.font;

public final class FontStyle {
    public final int value;

    public FontStyle(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        // Null, and any object that is not a FontStyle, is unequal.
        if (o instanceof FontStyle) {
            int otherValue = ((FontStyle) o).value;
            return value == otherValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        int value = this.value;
        if (value == 0) {
            return "Normal";
        }
        if (value == 1) {
            return "Italic";
        }
        return "Invalid";
    }
}
