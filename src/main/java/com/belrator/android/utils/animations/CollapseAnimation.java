package com.belrator.android.utils.animations;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * v1's collapse animation (in no file; written from LcwExpandableLayout's call): shrinks the view
 * from its shown height to nothing, then hides it and gives it back the height of its layout.
 */
public class CollapseAnimation extends Animation {

    private final View view;
    private final int layoutHeight;
    private final int startHeight;

    public CollapseAnimation(View view) {
        this.view = view;
        this.layoutHeight = view.getLayoutParams().height;
        this.startHeight = view.getHeight();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
            params.height = layoutHeight;
        } else {
            params.height = startHeight - (int) (startHeight * interpolatedTime);
        }
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
