package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.auth3.AuthBindingFunction;

import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView;
import com.lcw.uicomponent.slidedown.SliderDownMessageView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwMenuItem;

/**
 * The binding of layout/fragment_auth, as AuthBindingFunction builds it and AuthFragment and
 * AuthScreenSync read it, by the short names they use: b the header, c the extra login items, d and
 * e the slide-down messages, f help, g order tracking, h the region item.
 */
public final class FragmentAuthBinding implements ViewBinding {
    public final LcwConstraintLayout a;
    public final HeaderComponentView b;
    public final LcwLinearLayout c;
    public final SliderDownMessageView d;
    public final LcwSlideDownMessageView e;
    public final LcwMenuItem f;
    public final LcwMenuItem g;
    public final LcwMenuItem h;

    public FragmentAuthBinding(LcwConstraintLayout a, HeaderComponentView b, LcwLinearLayout c, SliderDownMessageView d, LcwSlideDownMessageView e, LcwMenuItem f, LcwMenuItem g, LcwMenuItem h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public static FragmentAuthBinding bind(View view) {
        return AuthBindingFunction.getInstance().invoke(view);
    }

    @Override
    public final View getRoot() {
        return a;
    }
}
