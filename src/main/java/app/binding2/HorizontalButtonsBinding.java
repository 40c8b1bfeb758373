/*
 * Inflates the horizontal buttons item layout and binds its age range recycler view, clear text
 * and title text. It fails at once when any of these views is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;
import com.belrator.android.R;

public final class HorizontalButtonsBinding implements ViewBinding {
    public final LcwConstraintLayout root;
    public final LcwRecyclerView ageRangeRecyclerView;
    public final LcwTextView clearText;
    public final LcwTextView titleText;
    public final int type;

    public HorizontalButtonsBinding(LcwConstraintLayout root, LcwRecyclerView ageRangeRecyclerView,
                                    LcwTextView clearText, LcwTextView titleText, int type) {
        this.type = type;
        this.root = root;
        this.ageRangeRecyclerView = ageRangeRecyclerView;
        this.clearText = clearText;
        this.titleText = titleText;
    }

    /**
     * Inflates without attaching to parent, so the caller must add getRoot to a container. Parent
     * only supplies the layout parameters.
     */
    public static HorizontalButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_lcw_horizontal_buttons, parent, false);
        int id;
        // id always holds the ID of the last lookup, so breaking out of the block reports exactly
        // the view that came back null.
        missingId: {
            id = R.id.ageRangeRecyclerView;
            LcwRecyclerView ageRangeRecyclerView = (LcwRecyclerView) app.text.spans.SpanUtils.findViewByIdRecursive(id, root);
            if (ageRangeRecyclerView == null) {
                break missingId;
            }

            id = R.id.clearText;
            LcwTextView clearText = (LcwTextView) app.text.spans.SpanUtils.findViewByIdRecursive(id, root);
            if (clearText == null) {
                break missingId;
            }

            id = R.id.titleText;
            LcwTextView titleText = (LcwTextView) app.text.spans.SpanUtils.findViewByIdRecursive(id, root);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all three views exist. The root is cast to LcwConstraintLayout and
            // tagged with type 1.
            return new HorizontalButtonsBinding((LcwConstraintLayout) root, ageRangeRecyclerView, clearText, titleText, 1);
        }
        String missingId = root.getResources().getResourceName(id);
        // The message ends with the full resource name of the missing view, so the failure names
        // it directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        switch (this.type) {
            case 0: return root;
            default: return root;
        }
    }

}
