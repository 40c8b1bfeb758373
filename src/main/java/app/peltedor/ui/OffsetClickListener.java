/*
 * On each click, passes the offset fixed at construction to CommentView.applyOffset for the
 * captured view, so repeated clicks apply the same value every time.
 */
package app.peltedor.ui;

import android.view.View;

public final class OffsetClickListener implements View.OnClickListener {
    public final CommentView target;
    public final float offset;

    public OffsetClickListener(CommentView target, float offset) {
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final void onClick(View v) {
        CommentView.applyOffset(this.target, this.offset);
    }
}
