/*
 * View binding for a constraint-layout root that holds a primary button, an image view and a text
 * view. Each reference is fixed at construction, and getRoot returns the layout.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;

public final class ButtonImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LcwButtonPrimary button;
    public final LcwImageView imageView;
    public final LcwTextView textView;

    public ButtonImageBinding(ConstraintLayout root, LcwButtonPrimary button, LcwImageView imageView,
                              LcwTextView textView) {
        this.root = root;
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
