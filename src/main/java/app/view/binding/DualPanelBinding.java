/*
 * Binds the subcategory row. inflate builds the view tree and finds its children, and the
 * constructor stores them. subcategoryLayout is set to the same object as panelRoot, so both names
 * reach one view. getRoot returns rootView for every variant.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrator.android.R;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwTextView;

import androidx.viewbinding.ViewBinding;

public final class DualPanelBinding implements ViewBinding {
    // Which layout this binding was created for
    public final int variant;

    public final LcwConstraintLayout rootView;

    public final LcwConstraintLayout panelRoot;

    // The subcategory row reads panelRoot under this name.
    public final LcwConstraintLayout subcategoryLayout;

    public final LcwTextView subtitleText;

    public final LcwTextView titleText;

    public DualPanelBinding(LcwConstraintLayout rootView, LcwConstraintLayout panelRoot,
                             LcwTextView subtitleText, LcwTextView titleText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.panelRoot = panelRoot;
        this.subcategoryLayout = panelRoot;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /** Inflates layout/item_subcategory.xml (variant 0), the subcategory row. */
    public static DualPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets a non-null parent supply layout params;
        // the view is then added by hand, so parent must be non-null whenever attachToParent is
        // true.
        View view = inflater.inflate(R.layout.item_subcategory, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The root is cast to LcwConstraintLayout, and the children found by id go straight into
        // the constructor with variant 0.
        return new DualPanelBinding((LcwConstraintLayout) view, view.findViewById(R.id.subcategoryLayout),
                view.findViewById(R.id.subtitleText), view.findViewById(R.id.titleText), 0);
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
