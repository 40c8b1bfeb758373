/*
 * A view binding whose root is the slider component itself. It also keeps an index as variant,
 * which getRoot never reads.
 */
package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.feature.component.widgets.WidgetSliderComponentView;

public final class SliderBinding implements ViewBinding {
    public final WidgetSliderComponentView slider;
    public final int variant;

    public SliderBinding(WidgetSliderComponentView sliderView, int index) {
        variant = index;
        slider = sliderView;
    }

    @Override
    public View getRoot() {
        return slider;
    }
}
