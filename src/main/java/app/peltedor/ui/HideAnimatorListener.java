/*
 * Ends a StoryLayerView hide animation. It marks the view hidden, re-enables its two buttons and
 * removes its panel from the layout. It then shifts the panel's translationY by the stored offset
 * and calls onHideFinished.
 */
package app.peltedor.ui;

import android.animation.Animator;
import android.view.View;

public final class HideAnimatorListener implements Animator.AnimatorListener {
    public final StoryLayerView panel;
    public final float translationOffset;

    public HideAnimatorListener(StoryLayerView panel, float offset) {
        this.panel = panel;
        this.translationOffset = offset;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.panel.hidden = true;
        StoryLayerView.getPrimaryButton(this.panel).setEnabled(true);
        StoryLayerView.getSecondaryButton(this.panel).setEnabled(true);
        StoryLayerView.getPanel(this.panel).setVisibility(View.GONE);
        // Adds the offset to the current translation, e.g. -120 plus 120 gives 0; the panel moves
        // while it is GONE.
        StoryLayerView.getPanel(this.panel).setTranslationY(StoryLayerView.getPanel(this.panel).getTranslationY() + this.translationOffset);
        // Runs last, so the callback sees hidden set and both buttons enabled.
        this.panel.onHideFinished();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
