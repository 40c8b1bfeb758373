/*
 * Value object carrying the pixel width and height of the product image container.
 * MainThreadTask's kind 0 branch builds it and sends it to the view model as an intent. Equality
 * and hashing cover both sizes.
 */
package app.selectproduct;

import com.google.protobuf.q6_2;

public final class CalculateCoordinates implements BrickUi {
    public final int containerWidth;
    public final int containerHeight;

    public CalculateCoordinates(int containerWidth, int containerHeight) {
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalculateCoordinates)) {
            return false;
        }
        CalculateCoordinates other = (CalculateCoordinates) o;
        if (containerWidth != other.containerWidth) {
            return false;
        }
        return containerHeight == other.containerHeight;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times width plus height, so (2, 3) hashes to 65 and (3, 2) hashes to 96.
        int result = Integer.hashCode(containerWidth) * 31;
        return Integer.hashCode(containerHeight) + result;
    }

    @Override
    public final String toString() {
        return q6_2.f(containerWidth, containerHeight, "CalculateCoordinates(containerWidth=", ", containerHeight=", ")");
    }
}
