/*
 * Pairs one view with one animation. show adds the view to a container and starts the animation,
 * and hide cancels it and removes the view. The item listens to its own animation and passes its
 * end, along with the item itself, to a completion listener.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

abstract class BaseTapAnimationItem implements Animation.AnimationListener
{

    protected final Animation animation;
    protected final View view;
    protected final TapAnimationItemCompleteListener completeListener;

    boolean started;

    BaseTapAnimationItem(Animation animation, TapAnimationItemCompleteListener completeListener, View view) {
        this.animation = animation;
        this.completeListener = completeListener;
        this.view = view;
    }

    View getView() {
        return view;
    }

    void show(ViewGroup container) {
        // started is never reset, so an item can be shown only once; a later call, or a call with
        // any null part, does nothing.
        if (animation == null || view == null || container == null || started) return;

        started = true;

        animation.setAnimationListener(this);

        view.setAnimation(animation);
        container.addView(view);

        animation.start();
    }

    void hide(ViewGroup container) {
        if (animation != null) {
            animation.cancel();
            // Detaching the listener keeps later callbacks from this animation from reaching the
            // completion listener.
            animation.setAnimationListener(null);
        }

        if (view != null && container != null) {
            container.removeView(view);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (completeListener != null) {
            completeListener.onItemAnimationComplete(this);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    protected static Animation loadAnimation(Context context, int animRes, long offset) {
        Animation anim = AnimationUtils.loadAnimation(context, animRes);
        // The start offset, in milliseconds, delays the animation after it is started.
        anim.setStartOffset(offset);
        return anim;
    }

}
