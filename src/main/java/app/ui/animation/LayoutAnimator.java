/*
 * Animates a layout's height over 300 ms, either down to zero or up from a start height to a
 * target.
 */
package app.ui.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.peltedor.ui.FlashAnimatorListener;

import com.lcw.widget.LcwConstraintLayout;

public final class LayoutAnimator {
    public static void collapse(LcwConstraintLayout lcwConstraintLayout) {
        // Starts from the current measured height, so collapsing an already-zero view runs with no
        // visible change.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(lcwConstraintLayout.getHeight(), 0);
        valueAnimator.setDuration((long) 300);
        valueAnimator.addUpdateListener(new HeightAnimatorUpdateListener(lcwConstraintLayout, 0));
        valueAnimator.addListener(new FlashAnimatorListener(lcwConstraintLayout, 2));
        valueAnimator.start();
    }

    public static void expand$default(LcwConstraintLayout lcwConstraintLayout, int i, int i2, int i3) {
        // Bit 8 of the mask marks the start height as omitted, giving it 0. For example,
        // expand$default(view, 400, 99, 8) animates from 0 to 400.
        if ((i3 & 8) != 0) {
            i2 = 0;
        }
        // The view is shown and set to the start height before animating, so it
        // does not appear at its old height first.
        lcwConstraintLayout.setVisibility(View.VISIBLE);
        LcwConstraintLayout lcwConstraintLayout2 = lcwConstraintLayout;
        ViewGroup.LayoutParams layoutParams2 = lcwConstraintLayout2.getLayoutParams();
        layoutParams2.height = i2;
        lcwConstraintLayout2.setLayoutParams(layoutParams2);
        // Runs from the start height i2 to the target height i.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(i2, i);
        valueAnimator.setDuration((long) 300);
        valueAnimator.addUpdateListener(new HeightAnimatorUpdateListener(lcwConstraintLayout, 1));
        valueAnimator.start();
    }
}
