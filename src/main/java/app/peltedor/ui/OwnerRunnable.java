/*
 * Deferred action on a StoryLayerView, chosen by mode: 0 clears focus, 1 reports that user
 * interaction ended, and any other value requests input focus.
 */
package app.peltedor.ui;

public final class OwnerRunnable implements Runnable {
    public final int mode;
    public final StoryLayerView owner;

    public OwnerRunnable(StoryLayerView storyLayerView, int mode) {
        this.mode = mode;
        this.owner = storyLayerView;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        if (mode == 0) {
            StoryLayerView.clearFocus(this.owner);
            return;
        }

        if (mode == 1) {
            StoryLayerView.notifyUserInteractionEnded(this.owner);
        } else {
            StoryLayerView.requestInputFocus(this.owner);
        }
    }
}
