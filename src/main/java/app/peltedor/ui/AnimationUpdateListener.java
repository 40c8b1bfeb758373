/*
 * Forwards each frame of a ValueAnimator to one of two static update methods on StoryLayerItem,
 * chosen once by the mode given at construction.
 */
package app.peltedor.ui;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final StoryLayerItem owner;

    public AnimationUpdateListener(StoryLayerItem storyLayerItem, int mode) {
        this.mode = mode;
        this.owner = storyLayerItem;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final int mode = this.mode;
        // Mode 0 drives the scale update; every other mode value, not just 1, falls through to the
        // alpha update.
        if (mode == 0) {
            StoryLayerItem.updateScale(this.owner, animation);
            return;
        }

        StoryLayerItem.updateAlpha(this.owner, animation);
    }
}
