/*
 * Every instance equals every other instance of exactly this class, because equality checks only
 * the class, and all instances share one constant hash code.
 */
package app.audio;

public final class FloatZero {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        FloatZero other = (FloatZero) obj;
        if (Float.compare(0f, 0f) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(0f) + 16337;
    }
}
