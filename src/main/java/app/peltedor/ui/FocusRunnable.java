/*
 * Deferred action on a CommentView, chosen by mode: 0 clears the input's focus, 1 calls the
 * owner's interaction-ended callback, and any other value requests focus for the input.
 */
package app.peltedor.ui;

public final class FocusRunnable implements Runnable {
    public final int mode;
    public final CommentView owner;

    public FocusRunnable(CommentView owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                CommentView.getInputField(this.owner).clearFocus();
                break;
            case 1:
                this.owner.getOnUserInteractionEnded$peltedor_release().invoke();
                break;
            default:
                CommentView.getInputField(this.owner).requestFocus();
                break;
        }
    }
}
