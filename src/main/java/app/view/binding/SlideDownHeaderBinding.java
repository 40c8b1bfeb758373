/*
 * Holds a constraint-layout screen's header, list and two slide-down message views of different
 * declared types, all passed in by the caller; getRoot returns the layout.
 */
package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView;
import com.lcw.uicomponent.slidedown.SliderDownMessageView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwRecyclerView;

public final class SlideDownHeaderBinding
implements ViewBinding {
    public final LcwConstraintLayout rootView;
    public final HeaderComponentView header;
    public final LcwRecyclerView recyclerView;
    public final SliderDownMessageView sliderDownMessageView;
    public final LcwSlideDownMessageView slideDownMessageView;

    /**
     * Stores each argument in the field of the same name with no null check; getRoot hands back
     * the first.
     */
    public SlideDownHeaderBinding(LcwConstraintLayout rootView, HeaderComponentView header, LcwRecyclerView recyclerView, SliderDownMessageView sliderDownMessageView, LcwSlideDownMessageView slideDownMessageView) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
        this.sliderDownMessageView = sliderDownMessageView;
        this.slideDownMessageView = slideDownMessageView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
