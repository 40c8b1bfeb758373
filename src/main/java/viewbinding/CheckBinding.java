/*
 * A view binding that holds a checkbox, its label and their shared constraint layout root,
 * together with a variant number set at construction.
 */
package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwCheckBox;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwTextView;

public final class CheckBinding implements ViewBinding {
    public final int variant;
    public final LcwCheckBox checkBox;
    public final LcwTextView label;
    public final LcwConstraintLayout root;

    public CheckBinding(LcwConstraintLayout root, LcwCheckBox checkBox, LcwTextView label, int type) {
        this.variant = type;
        this.root = root;
        this.checkBox = checkBox;
        this.label = label;
    }

    @Override
    public View getRoot() {
        // The root is returned for variant 0, for variant 1 and for any other value, so the
        // variant never changes what this method gives back.
        return switch (variant) {
            case 0 -> root;
            case 1 -> root;
            default -> root;
        };
    }
}
