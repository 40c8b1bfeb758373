/*
 * Holds a camera's lens facing, sensor orientation and an aspect ratio. resolveSize reads the
 * target rotation and the optional target resolution from a config. It returns null when no
 * resolution is set, and swaps width and height when the relative image rotation is a quarter
 * turn.
 */
package camera.zoom;

import android.util.Rational;
import android.util.Size;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.utils.CameraOrientationUtil;

public final class TargetSizeResolver {
    public final Object aspectRatio;
    public final boolean landscape;
    public final int lensFacing;
    public final int sensorOrientation;

    public Size resolveSize(ImageOutputConfig config) {
        int targetRotation = config.getTargetRotation();
        Size size = config.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, null);
        if (size != null) {
            int rotationToDegrees = CameraOrientationUtil.surfaceRotationToDegrees(targetRotation);
            int orientation = this.sensorOrientation;
            boolean facingFlag = true;
            // facingFlag is true only when lensFacing equals 1.
            if (1 != this.lensFacing) {
                facingFlag = false;
            }
            int relativeImageRotation = CameraOrientationUtil.getRelativeImageRotation(rotationToDegrees, orientation, facingFlag);
            // For example, a target rotation of 0 degrees with a sensor orientation of 90 gives 90
            // whatever the flag, so 1920x1080 is returned as 1080x1920; a result of 0 or 180 keeps
            // the size as it is.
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
        // This constructor always sets landscape to true, whatever the aspect ratio string is.
        this.landscape = true;
    }

    public TargetSizeResolver(CameraInfoInternal cameraInfo, Rational rational) {
        this.sensorOrientation = cameraInfo.getSensorRotationDegrees();
        this.lensFacing = cameraInfo.getLensFacing();
        this.aspectRatio = rational;
        boolean isLandscape = true;
        // landscape is false only for a non-null ratio below one, such as 3/4; 4/3, 1/1 and null
        // all leave it true.
        if (rational != null && rational.getNumerator() < rational.getDenominator()) {
            isLandscape = false;
        }
        this.landscape = isLandscape;
    }
}
