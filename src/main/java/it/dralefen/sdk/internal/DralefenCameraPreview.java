/*
 * A SurfaceView that opens camera 0, shows its preview, and passes each preview frame to a lens
 * controller for detection. init must run first: it injects configHelper and builds the controller
 * that holds the session and lens id, which start reads later. start opens the camera, sets the
 * preview size and rotation, rebuilds the controller, and begins the preview, which the surface
 * callbacks restart or stop as the surface changes. Frames arrive through one reused callback
 * buffer and are passed on only while a listener reports that detection is not suspended. stop
 * stops the preview, releases the camera and destroys the controller.
 */
package it.dralefen.sdk.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import it.dralefen.sdk.DralefenCameraControls;
import it.dralefen.sdk.DralefenSession;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.internal.config.ConfigHelper;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.lens.DralefenLensController;

import java.util.HashMap;

public class DralefenCameraPreview extends SurfaceView
        implements SurfaceHolder.Callback, Camera.PreviewCallback, DralefenCameraControls {

    private Camera                      camera;
    private SurfaceHolder               holder;
    private DralefenCameraHelper           cameraHelper;
    private DralefenLensController         lensController;
    private HashMap<String, Object>     options;
    private DralefenTrackingAnimationDelegate trackingDelegate;
    private OnDetectionStateChangeListener listener;
    @DralefenInject
    public ConfigHelper                 configHelper;

    // Media Buffer
    private byte[]  previewBuffer;
    private int     previewBufferSize;

    // caching capabilities
    private int     lastKnownDisplayOrientation;
    /**
     * These hold the last preview size and display orientation that were read. The getters return
     * them when no camera is open or its parameters can't be read, and they are 0 before any
     * camera has been opened.
     */
    private int     lastKnownPreviewHeight;
    private int     lastKnownPreviewWidth;

    public DralefenCameraPreview(Context context) {
        super(context);
        createHelper();
    }

    public DralefenCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        createHelper();
    }

    public DralefenCameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createHelper();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DralefenCameraPreview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createHelper();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // With no listener set, frames are dropped rather than detected.
        if (lensController != null && listener != null && !listener.isDetectionSuspended()) {
            lensController.handleNewFrame(data);
        }
        // setPreviewCallbackWithBuffer delivers frames only into buffers passed to
        // addCallbackBuffer, so handing the buffer back after each frame keeps frames coming.
        camera.addCallbackBuffer(previewBuffer);
    }

    @Override
    public boolean start() {
        // The session comes from the lens controller, so start returns false unless init has run.
        DralefenSession session = this.getSession();
        boolean success      = false;

        if (session != null && cameraHelper.hasCamera(this.getContext())) {
            camera = cameraHelper.openCamera(0);

            if (camera != null) {
                // View height is passed as the minimum width. Example: a back camera with sensor
                // orientation 90 in portrait gives a rotation of 90, so no swap happens and a
                // 1080x1920 view asks for at least 1920x1080, matching the landscape camera frame.
                cameraHelper.setBestPreviewSize(camera, this.getHeight(), this.getWidth(), this.getPreviewRotation());
                // Called after sizing, so the rebuilt controller gets the new preview size and
                // rotation.
                resumeDetection();
                cameraHelper.configurePreviewFormat(camera);
                camera.setDisplayOrientation(this.getPreviewRotation());

                holder = this.getHolder();
                holder.addCallback(this);

                // If the surface is not ready yet this can fail and return false. surfaceCreated
                // then starts the preview later.
                success = startPreviewSafely();
            }
        }

        return success;
    }

    @Override
    public void stop() {
        if (camera != null) {
            stopPreviewSafely();
            camera.release();
            // Setting camera to null turns the surface callbacks and size getters into no-ops, or
            // into cached values, once the camera is released.
            camera = null;
        }

        suspendDetection();
    }

    /*****************************************************
     ****          SurfaceHolder Callback
     ****************************************************/

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreviewSafely();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Restarting rebuilds the callback buffer, so a changed surface gets a fresh buffer and
        // preview.
        stopPreviewSafely();
        startPreviewSafely();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopPreviewSafely();
    }

    /*****************************************************
     ****          Lens and preview controls
     ****************************************************/

    public boolean doesLensAcceptTapEvents() {
        return lensController != null && lensController.doesLensAcceptTapEvents();
    }

    public byte[] getLastFrameData() {
        return lensController != null ? lensController.getLastFrameData() : null;
    }

    public int getPreviewHeight() {
        // The live preview size is read only while a camera is open and is cached for later calls.
        if (camera != null) {
            Camera.Parameters cameraParameters = cameraHelper.getParameters(camera);

            if (cameraParameters != null) {
                Camera.Size previewSize = cameraParameters.getPreviewSize();
                if (previewSize != null) {
                    lastKnownPreviewHeight = previewSize.height;
                }
            }
        }

        return lastKnownPreviewHeight;
    }

    public int getPreviewWidth() {
        if (camera != null) {
            Camera.Parameters cameraParameters = cameraHelper.getParameters(camera);

            if (cameraParameters != null) {
                Camera.Size previewSize = cameraParameters.getPreviewSize();
                if (previewSize != null) {
                    lastKnownPreviewWidth = previewSize.width;
                }
            }
        }

        return lastKnownPreviewWidth;
    }

    public int getPreviewRotation() {
        // Camera id 0 matches the camera opened in start.
        lastKnownDisplayOrientation = cameraHelper.getCameraDisplayOrientation(this.getContext(), 0);
        return lastKnownDisplayOrientation;
    }

    public void handleTap(float x, float y) {
        if (lensController != null) {
            lensController.handleTap(x, y);
        }
    }

    public void init(DralefenSession session, String lensId, HashMap<String, Object> options) throws DralefenError {
        // configHelper must be injected before the controller is built, because build receives it.
        // Before start there is no camera, so the preview size passed is the cached value, 0 at
        // first.
        new DralefenInjector().inject(this);
        this.options = options;
        lensController = DralefenLensController.build(
                configHelper,
                this.getContext(),
                session,
                lensId,
                this.getPreviewHeight(),
                this.getPreviewWidth(),
                this.getPreviewRotation(),
                trackingDelegate,
                options
        );
    }

    public void resumeDetection() {
        // A lens id exists only when a controller exists, so previousController is not null here.
        // The new controller is built from the old one's session and lens id before the old one is
        // destroyed.
        if (!TextUtils.isEmpty(this.getLensId())) {
            DralefenLensController previousController = lensController;
            lensController = DralefenLensController.build(
                    configHelper,
                    this.getContext(),
                    this.getSession(),
                    this.getLensId(),
                    this.getPreviewHeight(),
                    this.getPreviewWidth(),
                    this.getPreviewRotation(),
                    trackingDelegate,
                    options
            );
            previousController.destroy();
            if (this.listener != null) {
                this.listener.onDetectionResumed();
            }
        }
    }

    public void setDetectionStateChangeListener(OnDetectionStateChangeListener listener) {
        this.listener = listener;
    }

    public void suspendDetection() {
        if (lensController != null) {
            // The destroyed controller stays in the field, so getSession and getLensId still
            // return its values and resumeDetection can rebuild from them.
            lensController.destroy();
        }
        if (this.listener != null) {
            this.listener.onDetectionSuspended();
        }
    }

    /*****************************************************
     ****          DralefenCameraPreview package-private
     ****************************************************/

    void setTrackingAnimationDelegate(DralefenTrackingAnimationDelegate trackingDelegate) {
        this.trackingDelegate = trackingDelegate;
    }

    /*****************************************************
     ****          DralefenCameraPreview private
     ****************************************************/

    private int getPreviewBufferSize() {
        int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        int previewHeight = getPreviewHeight();
        int previewWidth = getPreviewWidth();
        // Multiplies height, width and NV21's bits per pixel (12). Example: 640x480 gives 640 *
        // 480 * 12 = 3686400.
        return previewHeight * previewWidth * bitsPerPixel;
    }

    private void createHelper() {
        cameraHelper = new DralefenCameraHelper();
    }

    private void setupPreviewBuffer() {
        // A new buffer is allocated on each preview start, so it follows the current preview size.
        previewBufferSize = getPreviewBufferSize();
        previewBuffer     = new byte[previewBufferSize];
        camera.addCallbackBuffer(previewBuffer);
        camera.setPreviewCallbackWithBuffer(this);
    }

    private void applyFocusMode() {
        if (camera != null && cameraHelper.hasAutoFocus(this.getContext())) {
            // Any running focus operation is cancelled before switching to continuous focus.
            camera.cancelAutoFocus();
            cameraHelper.enableContinuousAutoFocus(camera, this.getContext());
        }
    }

    private boolean startPreviewSafely() {
        boolean success = false;

        // holder is assigned in start just after camera is opened, so with a non-null camera the
        // holder is set. The order is: surface attached, buffer and callback registered, preview
        // started, then focus applied. Any exception gives false.
        if (camera != null && holder.getSurface() != null) {
            try {
                camera.setPreviewDisplay(holder);
                setupPreviewBuffer();
                camera.startPreview();
                applyFocusMode();
                success = true;
            } catch (Exception e) {
            }
        }

        return success;
    }

    private void stopPreviewSafely() {
        if (camera != null) {
            try {
                // The frame callback is removed first so no frames arrive while the preview stops.
                // Exceptions are ignored.
                camera.setPreviewCallbackWithBuffer(null);
                camera.cancelAutoFocus();
                camera.stopPreview();
            } catch (Exception e) {
            }
        }
    }

    /*****************************************************
     ****          Getters
     ****************************************************/

    DralefenSession getSession() {
        return lensController != null ? lensController.getSession() : null;
    }

    String getLensId() {
        return lensController != null ? lensController.getLensId() : null;
    }

}
