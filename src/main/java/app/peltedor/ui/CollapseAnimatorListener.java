/*
 * Finishes a CommentView collapse. It resets the view's state and hides its header and footer, and
 * can also clear the typed text. It then tells the view it collapsed and, 100 ms later, fires the
 * view's interaction-ended callback through FocusRunnable mode 1.
 */
package app.peltedor.ui;

import android.animation.Animator;
import android.view.View;

public final class CollapseAnimatorListener implements Animator.AnimatorListener {
    public final CommentView owner;
    public final boolean clearText;
    public final float translationOffset;

    public CollapseAnimatorListener(CommentView owner, boolean clearText, float offset) {
        this.owner = owner;
        this.clearText = clearText;
        this.translationOffset = offset;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel as well, so this cleanup also runs
        // when the collapse is cancelled.
        CommentView.resetState(this.owner);
        this.owner.animating = false;
        // INVISIBLE, unlike GONE, keeps the header and footer taking up layout space.
        CommentView.getHeaderView(this.owner).setVisibility(View.INVISIBLE);
        CommentView.getFooterView(this.owner).setVisibility(View.INVISIBLE);
        if (this.clearText) {
            CommentView.getInputField(this.owner).setText("");
            View header = CommentView.getHeaderView(this.owner);
            // Shifts the header up by the offset, e.g. translationY 0 with offset 40 becomes -40.
            header.setTranslationY(header.getTranslationY() - this.translationOffset);
        }

        CommentView.notifyCollapsed(this.owner);
        CommentView.getRootView(this.owner).postDelayed(new FocusRunnable(this.owner, 1), 100L);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
