/*
 * Holds a plain ImageView, a title and a primary button under one ConstraintLayout root. It is
 * built only through its constructor, which stores each view as given, and getRoot hands back that
 * root.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwTextView;

public final class ButtonImageBinding implements ViewBinding {
    public final LcwButtonPrimary buttonView;

    public final ImageView imageView;

    public final ConstraintLayout root;

    public final LcwTextView titleView;

    /**
     * Takes the button before the image, the reverse of ButtonCardBinding's order; each parameter
     * type is distinct, so a swapped call does not compile.
     */
    public ButtonImageBinding(ConstraintLayout constraintLayout, LcwButtonPrimary lcwButtonPrimary, ImageView imageView2, LcwTextView lcwTextView) {
        this.root = constraintLayout;
        this.buttonView = lcwButtonPrimary;
        this.imageView = imageView2;
        this.titleView = lcwTextView;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.root;
    }
}
