/*
 * Holds an option row's radio button and label, with the constraint layout that contains them as
 * its root.
 */
package app.binding2;

import android.view.View;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwRadioButton;
import com.lcw.widget.LcwTextView;

public final class ItemOptionBinding implements binding.RootBinding {
    // Selects which layout this shared binding holds.
    public final int layoutType;
    public final LcwRadioButton radioButton;
    public final LcwTextView label;
    public final LcwConstraintLayout rootLayout;

    /**
     * The parameter order differs from the field order, since layoutType comes last here.
     */
    public ItemOptionBinding(LcwConstraintLayout lcwConstraintLayout, LcwRadioButton lcwRadioButton, LcwTextView lcwTextView, int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = lcwConstraintLayout;
        this.radioButton = lcwRadioButton;
        this.label = lcwTextView;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootLayout, so every layoutType value, 0 or not, yields the same
        // root.
        switch (this.layoutType) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
