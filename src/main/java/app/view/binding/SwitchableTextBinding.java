/*
 * Holds an image and two texts under one LcwConstraintLayout root, with a type tag that getRoot
 * switches on. The country list and the row click reach the same views through aliases, so
 * imageView, getIvCheck and getSelectedIcon all name one view, and the title and native-name
 * getters map to titleView and subtitleView.
 */
package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;

public final class SwitchableTextBinding implements ViewBinding {
    public final LcwImageView imageView;

    public final LcwTextView subtitleView;

    public final LcwTextView titleView;

    /**
     * The type is taken as given with no range check, and any value, including those above 3,
     * yields root.
     */
    public SwitchableTextBinding(LcwConstraintLayout lcwConstraintLayout, LcwImageView lcwImageView, LcwTextView lcwTextView, LcwTextView lcwTextView2, int i10) {
        this.type = i10;
        this.root = lcwConstraintLayout;
        this.imageView = lcwImageView;
        this.titleView = lcwTextView;
        this.subtitleView = lcwTextView2;
    }

    public final LcwConstraintLayout root;

    // The same views under the names the country list reads them by.
    public final LcwImageView getIvCheck() {
        return this.imageView;
    }

    /** The check mark under the name the merged row click (app.ui.adapter.DeferredTask kind 11) reads it by. */
    public final LcwImageView getSelectedIcon() {
        return this.imageView;
    }

    public final LcwTextView getTvCountryName() {
        return this.titleView;
    }

    public final LcwTextView getTvCountryNativeName() {
        return this.subtitleView;
    }

    public final int type;

    @Override // ViewBinding
    public View getRoot() {
        // All five branches return root, so the type never changes the result.
        switch (this.type) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            case 2:
                return this.root;
            case 3:
                return this.root;
            default:
                return this.root;
        }
    }

}
