/*
 * Binds the spinner content layout. inflate builds it with no parent, checks that its divider and
 * list exist and returns variant 1, while the public constructor accepts any variant. getRoot
 * returns the same root for every variant.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwDivider;
import com.lcw.widget.LcwRecyclerView;
import com.belrator.android.R;

import androidx.viewbinding.ViewBinding;
import views.ViewLookup;

public final class SpinnerContentBinding implements ViewBinding {
    // Which layout this binding was created for
    public final int variant;

    public final LcwConstraintLayout root;

    public final LcwRecyclerView list;

    public SpinnerContentBinding(LcwConstraintLayout root, LcwRecyclerView list, int variant) {
        this.variant = variant;
        this.root = root;
        this.list = list;
    }

    // Fails with the resource name of the first required child that is missing
    public static SpinnerContentBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's own layout_* attributes are not applied, so whoever
        // attaches this view must supply its layout params.
        View root = inflater.inflate(R.layout.view_spinner_content, null, false);
        int id;
        missingId: {
            id = R.id.divider;
            // The divider is required but not stored, so a layout without it fails here even
            // though no field holds it.
            LcwDivider divider = (LcwDivider) ViewLookup.findChild(id, root);
            if (divider == null) {
                break missingId;
            }
            id = R.id.list;
            LcwRecyclerView list = (LcwRecyclerView) ViewLookup.findChild(id, root);
            if (list == null) {
                break missingId;
            }

            return new SpinnerContentBinding((LcwConstraintLayout) root, list, 1);
        }
        // The first missing view, checked divider before list, names the error.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return root;
            case 1:
                return root;
            case 2:
                return root;
            case 3:
                return root;
            default:
                return root;
        }
    }
}
