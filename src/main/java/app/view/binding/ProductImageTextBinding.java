package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;
import com.belrator.android.R;

/**
 * Binding for an icon and a text in a constraint layout. Several layouts share it and are told
 * apart by variant.
 */
public final class ProductImageTextBinding
implements ViewBinding {
    // Selects which of the layouts sharing this binding class is held
    public final int variant;
    public final LcwConstraintLayout rootView;
    public final LcwImageView icon;
    public final LcwTextView iconTxt;

    public ProductImageTextBinding(LcwConstraintLayout rootView, LcwImageView icon, LcwTextView iconTxt, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.icon = icon;
        this.iconTxt = iconTxt;
    }

    /**
     * The stylist's text option row (item_options_list_row, variant 7): its check mark and its
     * text, as PelriRoQuestionAdapter builds and reads it.
     */
    public ProductImageTextBinding(LcwConstraintLayout rootView, LcwImageView icon, LcwTextView iconTxt) {
        this(rootView, icon, iconTxt, 7);
    }

    public final LcwImageView getImageCheck() {
        return icon;
    }

    public final LcwTextView getTextOption() {
        return iconTxt;
    }

    /** Binds a wash care row (layout item_wash_clothes: its icon and its text), variant 6. */
    public static ProductImageTextBinding bind(View view) {
        return new ProductImageTextBinding((LcwConstraintLayout) view, view.findViewById(R.id.icon), view.findViewById(R.id.iconTxt), 6);
    }

    /** The icon, under the name the wash care adapter loads it by. */
    /*
     * The add-address sheet's BFM header (variant 3, ilPelsaBexHeader) under the names the sheet
     * reads it by: its text, and the save button the sheet binds in it.
     */
    public final LcwTextView getBfmHeaderTitle() {
        return iconTxt;
    }

    public final View getBfmSaveButton() {
        return rootView.findViewById(R.id.bfmSaveButton);
    }

    public final LcwImageView getImage() {
        return icon;
    }

    /** The text, under the name the wash care adapter sets it by. */
    public final LcwTextView getText() {
        return iconTxt;
    }

    @Override
    public final View getRoot() {
        // All branches return rootView, so any variant, including one outside 0 to 5, yields the
        // same root.
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            case 3:
                return rootView;
            case 4:
                return rootView;
            case 5:
                return rootView;
            default:
                return rootView;
        }
    }
}
