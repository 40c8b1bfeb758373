/*
 * Immutable width and height pair, with value equality over both fields and a hash that mixes
 * them.
 */
package app.selectproduct;

import com.google.protobuf.q6_2;

public final class Dimension {
    public final int width;
    public final int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Dimension)) {
            return false;
        }
        Dimension other = (Dimension) o;
        // Two instances are equal just when width and height both match.
        if (width != other.width) {
            return false;
        }
        return height == other.height;
    }

    @Override
    public final int hashCode() {
        // Width is weighted by 31 before height is added, so (10, 20) gives 330 while (20, 10)
        // gives 630.
        int result = Integer.hashCode(width) * 31;
        return Integer.hashCode(height) + result;
    }

    @Override
    public final String toString() {
        return q6_2.f(width, height, "Dimension(width=", ", height=", ")");
    }
}
