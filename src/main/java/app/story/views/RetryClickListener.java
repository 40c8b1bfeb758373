/*
 * Click listener that forwards every tap to its owner's dispatch with event 1.
 */
package app.story.views;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final int action;
    public final ViewEventFlow owner;

    public RetryClickListener(ViewEventFlow viewEventFlow, int i) {
        this.action = i;
        this.owner = viewEventFlow;
    }

    @Override
    public final void onClick(View view) {
        // Both branches dispatch the same event, so the action code given at construction does not
        // change the result.
        switch (this.action) {
            case 0:
                this.owner.dispatch(1);
                return;
            default:
                int i = ViewEventFlow.mode;
                this.owner.dispatch(1);
                return;
        }
    }
}
