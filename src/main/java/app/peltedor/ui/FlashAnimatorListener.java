/*
 * Animator listener whose mode picks one of four behaviours, each with its own target type. Mode 0
 * gives a View a random, equal X and Y scale and shows it when the animation starts. Mode 1 pauses
 * an ObjectAnimator on each repeat and posts a BackgroundTask 400 ms later on the main thread.
 * Mode 2 hides an LcwConstraintLayout at the end. Any other mode logs and runs a DispatchRunnable
 * at the end. Cancellation does nothing in any mode.
 */
package app.peltedor.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lcw.widget.LcwConstraintLayout;

import logging.DebugLog;

import app.peltedor.ui2.DispatchRunnable;

import app.runner.BackgroundTask;

import kotlin.random.Random;

public final class FlashAnimatorListener implements Animator.AnimatorListener {

    public final int mode;
    public final Object target;

    public FlashAnimatorListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    // Unused no-op callbacks.
    private void onScaleCancel(Animator animator) {
    }

    private void onScaleEnd(Animator animator) {
    }

    private void onScaleRepeat(Animator animator) {
    }

    private void onPulseCancel(Animator animator) {
    }

    private void onPulseEnd(Animator animator) {
    }

    private void onPulseStart(Animator animator) {
    }

    private void onHideCancel(Animator animator) {
    }

    private void onHideRepeat(Animator animator) {
    }

    private void onHideStart(Animator animator) {
    }

    private void onFlashCancel(Animator animator) {
    }

    private void onFlashRepeat(Animator animator) {
    }

    private void onFlashStart(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            // The cast needs the target to be an LcwConstraintLayout; GONE also frees the space it
            // took in the layout.
            case 2:
                ((LcwConstraintLayout) this.target).setVisibility(View.GONE);
                break;
            // Every mode other than 0, 1 and 2 ends here, so for those modes the target must be a
            // DispatchRunnable.
            default:
                DebugLog.debug("ScreenFlashView", "ScreenFlash#apply: onAnimationEnd");
                final DispatchRunnable action = (DispatchRunnable) this.target;
                action.run();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                // The paused animator is handed to the delayed task, and the 400 ms wait runs on
                // the main looper whichever thread reports the repeat.
                final ObjectAnimator animator = (ObjectAnimator) this.target;
                animator.pause();
                new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(animator, 6), 400L);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0:
                // Random scale in [1.0, 3.0).
                double value;
                // Both branches give 1 + 2r for r from nextDouble, e.g. r = 0.25 gives a scale of
                // 1.5.
                if (Double.isInfinite(2.0) && Math.abs(1.0) <= Double.MAX_VALUE && Math.abs(3.0) <= Double.MAX_VALUE) {
                    double nextDouble = Random.Default.nextDouble();
                    double half = 2;
                    double step = (3.0 / half - 1.0 / half) * nextDouble;
                    value = 1.0 + step + step;
                } else {
                    value = 1.0 + Random.Default.nextDouble() * 2.0;
                }
                // If rounding reaches 3.0, the scale drops to the largest double below 3.0, which
                // keeps it under the upper bound.
                double scale = value >= 3.0 ? Math.nextAfter(3.0, Double.NEGATIVE_INFINITY) : value;
                View scalable = (View) this.target;
                scalable.setScaleX((float) scale);
                scalable.setScaleY((float) scale);
                scalable.setVisibility(View.VISIBLE);
                return;
            case 1:
                return;
        }
    }
}
