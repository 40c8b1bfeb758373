/*
 * Routes a click to one of two static PollItemViews handlers, passing along the owner and the
 * clicked view.
 */
package app.peltedor.ui;

import android.view.View;

public final class DualClickListener implements View.OnClickListener {
    public final int mode;
    public final PollItemViews owner;

    public DualClickListener(PollItemViews owner, int mode) {
        super();
        this.owner = owner;
        this.mode = mode;
    }

    @Override  // android.view.View$OnClickListener
    public void onClick(View view) {
        // Mode 0 selects the primary handler; any other value, including negatives, selects the
        // secondary one.
        if(this.mode != 0) {
            PollItemViews.onSecondaryClick(this.owner, view);
            return;
        }
        PollItemViews.onPrimaryClick(this.owner, view);
    }
}
