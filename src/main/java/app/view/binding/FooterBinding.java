/*
 * Holds a footer's root layout, primary button and label, each set once by the constructor;
 * getRoot returns the root.
 */
package app.view.binding;

import android.view.View;

import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwTextView;
import androidx.viewbinding.ViewBinding;

public final class FooterBinding implements ViewBinding {
    public final LcwConstraintLayout rootView;
    public final LcwButtonPrimary buttonView;
    public final LcwTextView labelText;

    /**
     * The arguments are stored as given, so a null passed here is what the fields expose.
     */
    public FooterBinding(LcwConstraintLayout rootView, LcwButtonPrimary buttonView, LcwTextView labelText) {
        this.rootView = rootView;
        this.buttonView = buttonView;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
