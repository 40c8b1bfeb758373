/*
 * Combines a camera preview with tap feedback in one layout. Every constructor calls configure,
 * which inflates the layout and reads the theme. onFinishInflate then finds the child views, and
 * init must follow to give the preview a session and lens. A touch-down goes through a one-second
 * debounce, then to the preview's handleTap, and then starts a bloom and a tap overlay. A listener
 * on the preview keeps the suspended flag current. Detaching cancels the debounce and any running
 * tap overlays.
 */
package it.dralefen.sdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.graphics.drawable.Animatable2Compat;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenErrorType;
import it.dralefen.sdk.internal.OnDetectionStateChangeListener;
import it.dralefen.sdk.internal.DralefenCameraPreview;
import it.dralefen.sdk.internal.DralefenThemeImpl;
import it.dralefen.sdk.internal.TapAnimationCompleteListener;
import it.dralefen.sdk.internal.TapAnimationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DralefenLensView extends RelativeLayout {

    /**
     * Shared by the touch listener and the detach listener, which clears its pending state.
     */
    private final DebounceTimer debounceTimer = new DebounceTimer();
    private final DetectionStateListener onDetectionStateChangeListener = new DetectionStateListener();
    private final TapCompleteListener tapAnimationCompleteListener = new TapCompleteListener();
    private final TouchListener onTouchListener = new TouchListener();
    private final AttachStateListener onAttachStateChangeListener = new AttachStateListener();

    private AnimatedVectorDrawableCompat bloomAnimation;
    private AppCompatImageView bloom;

    protected DralefenCameraPreview cameraPreview;
    private DralefenSession session;
    private DralefenThemeImpl theme;
    private boolean isDetectionSuspended;

    /**
     * Created lazily on the first tap. Entries are removed on the main thread when each overlay's
     * animation completes.
     */
    private List<TapAnimationView> tapAnimationViews;
    private Animatable2Compat.AnimationCallback bloomAnimationCallback = new Animatable2Compat.AnimationCallback() {
        @Override
        public void onAnimationEnd(Drawable drawable) {
            if (bloom != null) {
                bloom.setVisibility(INVISIBLE);
            }
        }

        @Override
        public void onAnimationStart(Drawable drawable) {
            if (bloom != null) {
                bloom.setVisibility(VISIBLE);
            }
        }
    };

    /**
     * The framework calls onFinishInflate only after XML inflation, so this code-only constructor
     * calls it itself. Without that call, bloom and cameraPreview would stay null.
     */
    public DralefenLensView(Context context) {
        super(context);

        configure();
        onFinishInflate();
    }

    public DralefenLensView(Context context, AttributeSet attrs) {
        super(context, attrs);

        configure();
    }

    public DralefenLensView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        configure();
    }

    @TargetApi(21)
    public DralefenLensView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        configure();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // theme has already been set by configure in the constructor. SRC_IN tints the bloom with
        // the accent color while keeping the drawable's shape.
        bloomAnimation = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.dralefen_avd_bloom);

        bloomAnimation.registerAnimationCallback(bloomAnimationCallback);
        bloomAnimation.setColorFilter(theme.getGlobalAccentColor(), PorterDuff.Mode.SRC_IN);

        bloom = (AppCompatImageView) findViewById(R.id.dralefenLensView_imageView_bloom);

        cameraPreview = (DralefenCameraPreview) findViewById(R.id.dralefenLensView_dralefenCameraPreview);
        // Registering here lets the preview flip isDetectionSuspended through
        // DetectionStateListener.
        cameraPreview.setDetectionStateChangeListener(onDetectionStateChangeListener);
    }

    public DralefenCameraControls getCameraControls() {
        return cameraPreview;
    }

    public DralefenSession getSession() {
        return session;
    }

    public void init(DralefenSession session, String lensId) throws DralefenError {
        init(session, lensId, null);
    }

    /**
     * A null session throws INVALID_SESSION before anything is stored. lensId and options go to
     * the preview unchecked. cameraPreview must exist, so this can only be called after
     * onFinishInflate.
     */
    public void init(DralefenSession session, String lensId, HashMap<String, Object> options) throws DralefenError {
        if (session == null) {
            throw new DralefenError(DralefenErrorType.INVALID_SESSION, "session is null");
        }
        this.session = session;

        cameraPreview.init(session, lensId, options);
    }

    /**
     * True from construction until the preview reports onDetectionResumed.
     */
    public boolean isDetectionSuspended() {
        return isDetectionSuspended;
    }

    /**
     * Does not touch the flag itself. The flag changes only when the preview calls back through
     * the listener.
     */
    public void resumeDetection() {
        cameraPreview.resumeDetection();
    }

    public void suspendDetection() {
        cameraPreview.suspendDetection();
    }

    private void addTapAnimationView(TapAnimationView view) {
        if (tapAnimationViews == null) {
            tapAnimationViews = new ArrayList<>();
        }
        tapAnimationViews.add(view);
    }

    /**
     * Centers the bloom on the touch point at once, because the duration is zero. For a tap at
     * (300, 500) with a 100×100 bloom, it moves to (250, 450).
     */
    private void showTapAnimation(int x, int y) {
        bloom.animate().x(x - bloom.getWidth() / 2).y(y - bloom.getHeight() / 2).setDuration(0).start();
        bloom.setImageDrawable(bloomAnimation);
        bloomAnimation.start();

        // Each tap adds its own overlay child, fed with the preview's last frame, size and
        // rotation. It stays attached until TapCompleteListener removes it.
        TapAnimationView v = new TapAnimationView(getContext(), tapAnimationCompleteListener, x, y);
        addView(v);
        v.animateTap(cameraPreview.getLastFrameData(),
                cameraPreview.getPreviewHeight(),
                cameraPreview.getPreviewWidth(),
                cameraPreview.getPreviewRotation());
        addTapAnimationView(v);
    }

    /**
     * Detection counts as suspended until the preview reports a resume. Layout is forced to
     * left-to-right so it is not mirrored in RTL locales. The cast assumes the theme is a
     * DralefenThemeImpl.
     */
    private void configure() {
        isDetectionSuspended = true;
        inflate(getContext(), R.layout.dralefen_lens_view, this);
        addOnAttachStateChangeListener(onAttachStateChangeListener);
        setOnTouchListener(onTouchListener);

        theme = (DralefenThemeImpl) Dralefen.getInstance(getContext()).getSafeTheme();
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }

    private class TapCompleteListener implements TapAnimationCompleteListener {
        @Override
        public void onTapAnimationComplete(final View v) {
            // Posting to the main looper makes removeView and the list change run on the UI
            // thread, whichever thread reports completion.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    DralefenLensView.this.removeView(v);
                    if (tapAnimationViews != null) {
                        tapAnimationViews.remove(v);
                    }
                }
            });
        }
    }

    private class DetectionStateListener implements OnDetectionStateChangeListener {
        @Override
        public boolean isDetectionSuspended() {
            return isDetectionSuspended;
        }

        @Override
        public void onDetectionSuspended() {
            isDetectionSuspended = true;
        }

        @Override
        public void onDetectionResumed() {
            isDetectionSuspended = false;
        }
    }

    /**
     * A one-second countdown restarted on every touch-down. Only a touch-down that arrives when no
     * countdown is pending is let through. For example, taps at 0 s (accepted), 0.5 s (rejected,
     * restarts), 1.2 s (rejected, restarts) and 2.6 s (accepted).
     */
    private class DebounceTimer extends CountDownTimer {
        private boolean pending;

        public DebounceTimer() {
            super(1000, 1000);
        }

        /**
         * Returns true when a countdown was already pending, meaning the touch should be ignored.
         * Either way it restarts the one-second window.
         */
        public boolean debounce() {
            boolean didDebounce = pending;
            if (didDebounce) {
                cancel();
                start();
            } else {
                pending = true;
                start();
            }
            return didDebounce;
        }

        @Override
        public void onFinish() {
            pending = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    private class TouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Only ACTION_DOWN is considered. Returning false for the rest means no later events
            // of the gesture are consumed.
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }

            // The debounce runs before the lens check, so a tap on a lens that rejects taps still
            // starts the one-second window.
            if (!debounceTimer.debounce()) {
                if (cameraPreview.doesLensAcceptTapEvents()) {
                    float x = event.getX();
                    float y = event.getY();

                    // The preview gets float coordinates, while the animation gets them truncated
                    // to int.
                    cameraPreview.handleTap(x, y);
                    showTapAnimation((int) x, (int) y);

                    return true;
                }
            }

            return false;
        }
    }

    private class AttachStateListener implements OnAttachStateChangeListener {

        @Override
        public void onViewAttachedToWindow(View v) {

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Clearing pending as well as cancelling lets the first tap after reattaching through.
            // cancel does not run onFinish, so pending would otherwise stay true.
            debounceTimer.cancel();
            debounceTimer.pending = false;

            if (tapAnimationViews != null) {
                for (TapAnimationView tapAnimationView : tapAnimationViews) {
                    if (tapAnimationView != null) {
                        tapAnimationView.cancel();
                    }
                }
            }
        }
    }
}
