package it.dralefen.sdk.internal;

import it.dralefen.sdk.internal.lens.DetectorResult;

import java.util.List;

/**
 * Draws what the camera preview's detectors found, on a preview of the given size and rotation.
 */
public interface DralefenTrackingAnimationDelegate {
    void trackDetectorResults(List<DetectorResult> detectorResults);

    void setCameraPreviewDimensions(float cameraPreviewWidth, float cameraPreviewHeight, int displayRotation);
}
