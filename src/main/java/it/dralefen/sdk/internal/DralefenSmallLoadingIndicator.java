/*
 * Image view that shows a looping animated vector loading spinner. Every constructor calls
 * initAnimation, which creates the drawable, registers an end callback, shows the drawable and
 * starts it. When a run ends, the callback posts a restart to the main looper, and the restart
 * happens only if the view is still attached; this is what makes the spinner loop. Attaching
 * re-registers the callback and restarts the animation, while detaching unregisters the callback
 * and stops it.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.graphics.drawable.Animatable2Compat;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import it.dralefen.sdk.R;

public class DralefenSmallLoadingIndicator extends android.support.v7.widget.AppCompatImageView {
    public DralefenSmallLoadingIndicator(Context context) {
        super(context);

        this.initAnimation();
    }

    public DralefenSmallLoadingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.initAnimation();
    }

    public DralefenSmallLoadingIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.initAnimation();
    }

    //
    // Private
    //

    //region Private
    private AnimatedVectorDrawableCompat animation;
    private Animatable2Compat.AnimationCallback animationCallback = new Animatable2Compat.AnimationCallback() {
        @Override
        public void onAnimationEnd(Drawable drawable) {
            // Without a drawable there is nothing to restart.
            if (animation == null) {
                return;
            }

            // restart the animation so it loops
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Attachment is checked again when the posted runnable runs, because the view
                    // may have been detached after the animation ended.
                    if (animation != null && ViewCompat.isAttachedToWindow(DralefenSmallLoadingIndicator.this)) {
                        ((Animatable)drawable).start();
                    }
                }
            });
        }
    };

    private void initAnimation() {
        animation = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.dralefen_anim_vector_ic_loading_small);
        animation.registerAnimationCallback(animationCallback);

        setImageDrawable(animation);
        animation.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (animation != null) {
            // Unregistering first leaves exactly one registration, whether or not the
            // constructor's registration is still present.
            animation.unregisterAnimationCallback(animationCallback);
            animation.registerAnimationCallback(animationCallback);
            animation.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animation != null) {
            // The callback is removed before stop, so ending the animation here does not queue
            // another restart.
            animation.unregisterAnimationCallback(animationCallback);
            animation.stop();
        }

        super.onDetachedFromWindow();
    }
    //endregion
}
