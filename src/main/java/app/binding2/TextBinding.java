/*
 * View binding that pairs a constraint-layout root with a single text view; getRoot returns the
 * root.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwTextView;

public final class TextBinding implements ViewBinding {
    public final LcwConstraintLayout root;
    public final LcwTextView text;

    public TextBinding(LcwConstraintLayout root, LcwTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
