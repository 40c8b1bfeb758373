/*
 * Concrete tracking overlay that keeps every default of the base class: setup does nothing, and
 * detector results and preview dimensions are ignored.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.util.AttributeSet;

public class DralefenTrackingAnimationView extends DralefenTrackingAnimationViewBase {
    public DralefenTrackingAnimationView(Context context) {
        super(context);
    }

    public DralefenTrackingAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DralefenTrackingAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DralefenTrackingAnimationView(Context context, AttributeSet attrs, int defStyleAttr,
                                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The base constructors call this before the subclass constructor finishes, so it must not
     * rely on subclass fields; here it has nothing to set up.
     */
    @Override protected void setupView() {}
}
