/*
 * View binding for a row with a check box, an inner constraint layout, an image, and title,
 * subtitle and price texts, all fixed at construction.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwCheckBox;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;

public final class CheckBoxItemBinding implements ViewBinding {
    public final LcwConstraintLayout root;
    public final LcwCheckBox checkBox;
    /**
     * A second constraint layout, passed to the constructor separately from root and held apart
     * from it.
     */
    public final LcwConstraintLayout layout;
    public final LcwImageView imageView;
    public final LcwTextView titleText;
    public final LcwTextView subtitleText;
    public final LcwTextView priceText;
    /**
     * Stored but not used to choose a view, since every branch of getRoot returns root.
     */
    public final int type;

    public CheckBoxItemBinding(LcwConstraintLayout root, LcwCheckBox checkBox, LcwConstraintLayout layout,
                               LcwImageView imageView, LcwTextView titleText,
                               LcwTextView subtitleText, LcwTextView priceText,
                               int type) {
        this.type = type;
        this.root = root;
        this.checkBox = checkBox;
        this.layout = layout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    @Override
    public final View getRoot() {
        switch (this.type) {
            case 0: return root;
            default: return root;
        }
    }

}
