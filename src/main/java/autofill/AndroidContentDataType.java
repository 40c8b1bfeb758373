/*
 * Value type whose instances are all equal to each other. equals checks only the type, hashCode is
 * constant, and toString always reports autofill type 1.
 */
package autofill;

public final class AndroidContentDataType {
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof AndroidContentDataType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public final String toString() {
        return "AndroidContentDataType(androidAutofillType=1)";
    }
}
