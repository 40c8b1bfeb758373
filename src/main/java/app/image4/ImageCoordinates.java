/*
 * Immutable value holding two integer points, (x1, y1) and (x2, y2). Its equality, hash and text
 * are all built from these four fields.
 */
package app.image4;

import app.callbacks2.StringBuilderFactory;

public final class ImageCoordinates {
    public final int x1;
    public final int y1;
    public final int x2;
    public final int y2;

    public ImageCoordinates(int x1, int y1, int x2, int y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageCoordinates)) {
            return false;
        }
        ImageCoordinates imageCoordinates = (ImageCoordinates) obj;
        // Fields are compared in declaration order and the first mismatch returns false; all four
        // must match for equality.
        if (this.x1 != imageCoordinates.x1) {
            return false;
        }
        if (this.y1 != imageCoordinates.y1) {
            return false;
        }
        if (this.x2 != imageCoordinates.x2) {
            return false;
        }
        return this.y2 == imageCoordinates.y2;
    }

    /**
     * The hash starts from x1's hash times 31, passes y1 and then x2 with 31 to the helper c in
     * turn, and adds y2's hash to the result.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.y2) + org.bouncycastle.jcajce.provider.digest.a.c(this.x2, org.bouncycastle.jcajce.provider.digest.a.c(this.y1, Integer.hashCode(this.x1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderFactory.pairBuilder(this.x1, this.y1, "ImageCoordinatesUiModel(x1=", ", y1=", ", x2=");
        builder.append(this.x2);
        builder.append(", y2=");
        builder.append(this.y2);
        builder.append(")");
        return builder.toString();
    }
}
