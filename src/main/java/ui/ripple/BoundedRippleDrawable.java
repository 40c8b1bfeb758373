/*
 * A RippleDrawable that is either bounded by a mask layer or unbounded. It reports itself as
 * projected only while it computes dirty bounds in the unbounded case.
 */
package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.compose.ui.graphics.Color;

public final class BoundedRippleDrawable extends RippleDrawable {
    public final boolean bounded;
    public boolean projected;
    public Integer radius;
    public Color stateLayer;

    public BoundedRippleDrawable(boolean z) {
        // A bounded ripple gets a ColorDrawable as its mask layer; an unbounded one gets no mask.
        super(ColorStateList.valueOf(-16777216), null, z ? new ColorDrawable(-1) : null);
        this.bounded = z;
    }

    @Override // android.graphics.drawable.RippleDrawable, android.graphics.drawable.Drawable
    public final Rect getDirtyBounds() {
        if (!this.bounded) {
            // projected is true only for the duration of the super call, so anything that reads
            // isProjected during that call sees an unbounded ripple as projected. It is set back
            // to false before returning.
            this.projected = true;
        }
        Rect rect = super.getDirtyBounds();
        this.projected = false;
        return rect;
    }

    @Override // android.graphics.drawable.RippleDrawable
    public final boolean isProjected() {
        return this.projected;
    }
}
