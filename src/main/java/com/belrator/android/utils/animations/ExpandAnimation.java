package com.belrator.android.utils.animations;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * v1's expand animation (in no file; written from LcwExpandableLayout's call): shows the view and
 * grows it from nothing to its height (the given one, or the one it measures at the parent's width
 * where that is wrap or match), then leaves it at the height it had in its layout.
 */
public class ExpandAnimation extends Animation {

    private final View view;
    private final int layoutHeight;
    private final int targetHeight;

    public ExpandAnimation(View parent, View view, int expandedHeight) {
        this.view = view;
        this.layoutHeight = expandedHeight;
        if (expandedHeight >= 0) {
            targetHeight = expandedHeight;
        } else {
            view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            targetHeight = view.getMeasuredHeight();
        }
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = interpolatedTime == 1 ? layoutHeight : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
