package it.dralefen.sdk.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import it.dralefen.sdk.internal.lens.DetectorResult;

import java.util.List;

/**
 * Base view for an overlay that receives detector results from the scanners and can animate them.
 */
public abstract class DralefenTrackingAnimationViewBase extends View
        implements DralefenTrackingAnimationDelegate {

    //region DralefenTrackingAnimationViewBase
    public DralefenTrackingAnimationViewBase(Context context) {
        super(context);
        // setupView runs inside the constructor, before subclass field initializers. Overrides see
        // those fields at their default values.
        setupView();
    }

    public DralefenTrackingAnimationViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public DralefenTrackingAnimationViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    /**
     * The four-argument View constructor exists only from API 21 (Lollipop). Callers on older
     * devices must use another constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP) public DralefenTrackingAnimationViewBase(Context context,
                                                                                   AttributeSet attrs,
                                                                                   int defStyleAttr,
                                                                                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Each constructor calls setupView exactly once.
        setupView();
    }

    /**
     * This method is used to configure any resources or values unique to this view.
     */
    protected abstract void setupView();

    //endregion

    //region DralefenTrackingAnimationDelegate

    /**
     * Receives the latest detector results. Does nothing by default.
     *
     * @param detectorResults the detector results
     */
    @Override public void trackDetectorResults(List<DetectorResult> detectorResults) {}

    /**
     * Receives the camera preview dimensions and display rotation. Does nothing by default.
     *
     * @param cameraPreviewWidth the camera preview width
     * @param cameraPreviewHeight the camera preview height
     * @param displayRotation the display rotation
     */
    @Override public void setCameraPreviewDimensions(float cameraPreviewWidth,
                                                     float cameraPreviewHeight,
                                                     int displayRotation) {

    }
    //endregion
}
