package camera.zoom;

import android.util.Rational;
import android.util.Size;

import f0.a0_2;
import f0.a1_2;

public final class TargetSizeResolver {
    public final Object aspectRatio;
    public final boolean landscape;
    public final int lensFacing;
    public final int sensorOrientation;

    /**
     * Returns the H2 size, or null if none is set. At 90 or 270 degrees width and height swap,
     * e.g. 1920x1080 becomes 1080x1920.
     */
    public Size resolveSize(a1_2 config) {
        int targetRotation = config.o();
        Size size = (Size) config.b(a1_2.H2, null);
        if (size != null) {
            int rotationToDegrees = ci.g_2.s(targetRotation);
            int orientation = this.sensorOrientation;
            boolean facingFlag = true;
            // facingFlag is true only when lensFacing is 1.
            if (1 != this.lensFacing) {
                facingFlag = false;
            }
            int relativeImageRotation = ci.g_2.j(rotationToDegrees, orientation, facingFlag);
            if (relativeImageRotation == 90 || relativeImageRotation == 270) {
                return new Size(size.getHeight(), size.getWidth());
            }
        }
        return size;
    }

    public TargetSizeResolver(String aspectRatio, int sensorOrientation, int lensFacing) {
        this.aspectRatio = aspectRatio;
        this.sensorOrientation = sensorOrientation;
        this.lensFacing = lensFacing;
        // This constructor always treats the aspect as landscape.
        this.landscape = true;
    }

    public TargetSizeResolver(a0_2 cameraInfo, Rational rational) {
        this.sensorOrientation = cameraInfo.d();
        this.lensFacing = cameraInfo.h();
        this.aspectRatio = rational;
        boolean isLandscape = true;
        // Portrait only when numerator is below denominator, e.g. 3/4. A null ratio or 1/1 counts
        // as landscape.
        if (rational != null && rational.getNumerator() < rational.getDenominator()) {
            isLandscape = false;
        }
        this.landscape = isLandscape;
    }
}
