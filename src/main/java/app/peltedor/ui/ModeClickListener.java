/*
 * Click listener where only mode 1 acts on the click: it forwards the clicked view to
 * CommentView.onOverlayClick.
 */
package app.peltedor.ui;

import android.view.View;

import widgets.ViewHelper;

public final class ModeClickListener implements View.OnClickListener {

    public final int mode;

    public ModeClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // Modes 0 and 2, and any other value, only read a static value into a local and leave the
        // click otherwise unhandled.
        switch(this.mode) {
            case 0:
                int defaultMode = PollItemViews.DEFAULT_MODE;
                break;
            case 1:
                CommentView.onOverlayClick(v);
                break;
            case 2:
                int defaultStyle = ViewHelper.DEFAULT_STYLE;
                break;
            default:
                int widgetFlag = androidx.core.widget.g_2.b;
                break;
        }
    }
}
