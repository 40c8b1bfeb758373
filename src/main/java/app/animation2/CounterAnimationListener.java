/*
 * Shows the start value in the counter view's text when the animation ends. When the start and end
 * values differ, it then calls PeltedorCartView.animateCountChange with both values.
 */
package app.animation2;

import android.view.animation.Animation;
import android.widget.TextView;

import screen.scaling.AnimationAdapter;

public final class CounterAnimationListener extends AnimationAdapter {
    public final PeltedorCartView counterView;
    public final int startValue;
    public final int endValue;

    public CounterAnimationListener(PeltedorCartView amountInfoDto, int i, int i2) {
        this.counterView = amountInfoDto;
        this.startValue = i;
        this.endValue = i2;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.counterView.countText().setText(String.valueOf(this.startValue));
        int i = this.startValue;
        int i2 = this.endValue;
        // Equal values stop here. For example, 3 to 3 only sets the text to 3, and no further
        // count change is started.
        if (i != i2) {
            PeltedorCartView.animateCountChange(this.counterView, i, i2);
        }
    }
}
