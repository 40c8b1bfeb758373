/*
 * Wraps the legacy android.hardware.Camera API in helpers that open a camera, work out the preview
 * rotation, and set the focus mode, preview format and preview size. The helper keeps no state:
 * each method gets the camera or camera id as an argument. Failures when opening a camera or
 * reading its info or parameters come back as null instead of exceptions, and the setters return
 * without change when they get null. Each setter reads the parameters, changes one setting and
 * writes them back with setParameters.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import it.dralefen.sdk.internal.util.Logging;

import java.util.List;

class DralefenCameraHelper {

    Camera openCamera(int cameraId) {
        Camera camera = null;
        try {
            // Any exception, for example the camera being in use or missing, is swallowed, so
            // callers must check for null.
            camera = Camera.open(cameraId);
        } catch (Exception cameraUnavailable) {
        }
        return camera;
    }

    /**
     * ROTATION_0 and any value not listed below give 0 degrees.
     */
    int getDisplayRotationDegrees(Context context) {
        WindowManager windowManager   = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int displayRotation           = windowManager.getDefaultDisplay().getRotation();
        int degrees = 0;

        switch (displayRotation) {
            case Surface.ROTATION_90: degrees = 90;  break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }

        return degrees;
    }

    /**
     * Examples: a back camera with sensor orientation 90 on a display rotated 90 gives (90 - 90 +
     * 360) % 360 = 0. A front camera with orientation 270 at rotation 0 gives (360 - 270 % 360) %
     * 360 = 90, which makes up for the mirrored front preview. Missing camera info or any other
     * facing value gives 0.
     */
    int getCameraDisplayOrientation(Context context, int cameraId) {
        Camera.CameraInfo cameraInfo = getCameraInfo(cameraId);
        int displayOrientation       = 0;

        if (cameraInfo == null) {
            return 0;
        }

        int degrees = getDisplayRotationDegrees(context);

        switch (cameraInfo.facing) {
            case Camera.CameraInfo.CAMERA_FACING_BACK:
                displayOrientation = (cameraInfo.orientation - degrees + 360) % 360;
                break;
            case Camera.CameraInfo.CAMERA_FACING_FRONT:
                displayOrientation = (360 - ((cameraInfo.orientation + degrees) % 360)) % 360;
                break;
        }

        return displayOrientation;
    }

    boolean hasAutoFocus(Context context) {
        // A null context gives false instead of a NullPointerException.
        return context != null &&
                context 
                        .getPackageManager()
                        .hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);
    }

    boolean hasCamera(Context context) {
        return context != null &&
                context
                        .getPackageManager()
                        .hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Only FOCUS_MODE_CONTINUOUS_VIDEO is applied. If the camera does not list it, or lists no
     * focus modes, the focus mode is left unchanged.
     */
    void enableContinuousAutoFocus(Camera camera, Context context) {
        if (camera != null && hasAutoFocus(context)) {
            Camera.Parameters cameraParameters = getParameters(camera);

            if (cameraParameters != null) {

                List<String> focusModes = cameraParameters.getSupportedFocusModes();

                if (focusModes == null) {
                    return;
                }

                for (int i = 0; i < focusModes.size(); i++) {
                    String focusMode = focusModes.get(i);

                    if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO.equals(focusMode)) {
                        cameraParameters.setFocusMode(focusMode);
                        camera.setParameters(cameraParameters);
                        return;
                    }
                }
            }
        }
    }

    void configurePreviewFormat(Camera camera) {
        if (camera != null) {
            Camera.Parameters cameraParameters = getParameters(camera);

            if (cameraParameters != null) {
                // NV21 is set explicitly so the preview callback buffers have the layout that the
                // buffer sizing and frame handling expect.
                cameraParameters.setPreviewFormat(ImageFormat.NV21);
                camera.setParameters(cameraParameters);
            }
        }
    }

    /**
     * Picks the supported preview size that is at least as large as the minimum on both axes and
     * whose aspect ratio is closest to minWidth/minHeight; on a tie the first size in the list
     * wins. A zero minimum, unreadable parameters, or no size large enough leaves the preview size
     * unchanged.
     */
    void setBestPreviewSize(Camera camera, float minWidth, float minHeight, int rotation) {
        if (minWidth == 0 || minHeight == 0) {
            return;
        }
        // Portrait vs Landscape. The Camera surface is 90deg from the matching device orientation.
        // Therefore, if we are 0deg or 180deg, we need the width and height switched.
        if (rotation/90 % 2 == 0) {
            float temp1 = minWidth;
            float temp2 = minHeight;
            minWidth = temp2;
            minHeight = temp1;
        }

        float minRatio = minWidth / minHeight;

        float closestRatio = 0;
        Float closestWidth = null;
        Float closestHeight = null;

        Camera.Parameters parameters = getParameters(camera);

        if (parameters == null) {
            return;
        }

        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();

        for (Camera.Size size : previewSizes) {

            if (size.width < minWidth) continue;
            if (size.height < minHeight) continue;

            float sizeRatio = (float) size.width / size.height;

            // A null closestWidth marks the first size that qualifies, so it is accepted no matter
            // what closestRatio starts at.
            if (closestWidth == null ||
                    Math.abs(sizeRatio - minRatio) < Math.abs(closestRatio - minRatio)
                    ) {
                closestWidth = (float) size.width;
                closestHeight = (float) size.height;
                closestRatio = sizeRatio;
            }
        }

        if (closestWidth != null) {
            parameters.setPreviewSize(closestWidth.intValue(), closestHeight.intValue());
            camera.setParameters(parameters);
        }

    }

    /*********************************************************************************************
     ****          cameraInfo and Parameter retrieval helper methods
     ********************************************************************************************/

    public Camera.CameraInfo getCameraInfo(int cameraId) {
        // Logs and returns null when Camera.getCameraInfo throws, for example for a camera id that
        // does not exist.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        try {
            Camera.getCameraInfo(cameraId, cameraInfo);
            return cameraInfo;
        } catch (RuntimeException e) {
            Logging.getInstance().e("Dralefen.Camera", "error getting camera info", e);
        }

        return null;
    }

    public Camera.Parameters getParameters(Camera camera) {
        // Null when getParameters throws, so every caller checks before use.
        Camera.Parameters parameters = null;
        try {
            parameters = camera.getParameters();
        } catch (RuntimeException e) {
            Logging.getInstance().e("Dralefen.Camera", "error getting camera parameters", e);
        }
        return parameters;
    }

}
