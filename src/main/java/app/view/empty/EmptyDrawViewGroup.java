/*
 * View group that draws nothing, adding empty display-list dispatch and child drawing on top of
 * NoLayoutViewGroup's skipped layout.
 */
package app.view.empty;

import android.content.Context;
import android.graphics.Canvas;

public final class EmptyDrawViewGroup extends NoLayoutViewGroup {

    public EmptyDrawViewGroup(Context context) {
        super(context);
    }


    @Override
    public final void dispatchGetDisplayList() {}

    @Override
    public final void dispatchDraw(Canvas canvas) {}
}
