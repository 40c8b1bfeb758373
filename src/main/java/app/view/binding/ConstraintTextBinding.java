/*
 * Binds a row in a constraint layout through two constructors that fill different fields. One sets
 * the subtitle and title texts and leaves contentView null. The other sets only contentView and
 * leaves both texts null. Callers must read only the fields their constructor filled.
 */
package app.view.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwTextView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
    // Which layout this binding was created for
    public final int variant;

    public final LcwConstraintLayout root;

    public final LcwTextView subtitleText;

    public final LcwTextView titleText;

    /** The single text of the return refund row (OrderDetailAdapter type 2). */
    public final LcwTextView contentView;

    public ConstraintTextBinding(LcwConstraintLayout root,
                                  LcwTextView subtitleText, LcwTextView titleText, int variant) {
        this.variant = variant;
        this.root = root;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.contentView = null;
    }

    /**
     * The root is cast to LcwConstraintLayout, so any other ConstraintLayout passed here throws
     * ClassCastException.
     */
    public ConstraintTextBinding(ConstraintLayout root, LcwTextView contentView, int variant) {
        this.variant = variant;
        this.root = (LcwConstraintLayout) root;
        this.subtitleText = null;
        this.titleText = null;
        this.contentView = contentView;
    }

    @Override
    public final View getRoot() {
        // Every variant returns the same root; variant only records which layout was bound.
        switch (variant) {
            case 0:
                return root;
            case 1:
                return root;
            case 2:
                return root;
            case 3:
                return root;
            case 4:
                return root;
            case 5:
                return root;
            default:
                return root;
        }
    }
}
