/*
 * Groups the four views of a card with an image, a title and a primary button so callers reach
 * them by field. There is no bind or inflate here, so whoever builds it must pass each view, and
 * getRoot returns the LcwConstraintLayout passed first.
 */
package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;

public final class ButtonCardBinding implements ViewBinding {
    public final LcwButtonPrimary buttonView;

    public final LcwImageView imageView;

    public final LcwConstraintLayout root;

    public final LcwTextView titleView;

    public ButtonCardBinding(LcwConstraintLayout lcwConstraintLayout, LcwImageView lcwImageView, LcwButtonPrimary lcwButtonPrimary, LcwTextView lcwTextView) {
        this.root = lcwConstraintLayout;
        this.imageView = lcwImageView;
        this.buttonView = lcwButtonPrimary;
        this.titleView = lcwTextView;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.root;
    }
}
