package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Uses the plain platform LinearLayout and TextView types rather than the Lcw widgets; getRoot
 * returns rootView.
 */
public final class LinearTextPairBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView subtitleText;

    public final TextView titleText1;

    public LinearTextPairBinding(LinearLayout rootView, TextView subtitleText,
                                 TextView titleText1) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.titleText1 = titleText1;
    }

    /** The first text (the image source sheet's camera choice), under the name that sheet reads. */
    public final TextView getText01() {
        return subtitleText;
    }

    /** The second text (the image source sheet's gallery choice), under the name that sheet reads. */
    public final TextView getText02() {
        return titleText1;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
