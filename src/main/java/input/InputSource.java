/*
 * Value type wrapping an integer input kind; two instances are equal when their type numbers
 * match, and toString names 1 as Touch, 2 as Keyboard and any other number as Error.
 */
package input;

public final class InputSource {
    public final int type;

    public InputSource(int i) {
        this.type = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof InputSource)) {
            return false;
        }
        return this.type == ((InputSource) obj).type;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override
    public final String toString() {
        String str;
        int i = this.type;
        if (i == 1) {
            str = "Touch";
        } else {
            str = i == 2 ? "Keyboard" : "Error";
        }
        return str;
    }
}
