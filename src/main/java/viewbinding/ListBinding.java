/*
 * A view binding that gives callers direct field access to a RecyclerView and two text views
 * inside a constraint layout root.
 */
package viewbinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwTextView;

public final class ListBinding implements ViewBinding {
    public final LcwConstraintLayout root;
    public final RecyclerView list;
    public final LcwTextView primaryText;
    public final LcwTextView secondaryText;

    /**
     * Each argument is kept exactly as given. Nothing here checks for null, so a missing view only
     * shows up when a caller reads that field.
     */
    public ListBinding(LcwConstraintLayout lcwConstraintLayout, RecyclerView recyclerView, LcwTextView textPrimary, LcwTextView textSecondary) {
        root = lcwConstraintLayout;
        list = recyclerView;
        primaryText = textPrimary;
        secondaryText = textSecondary;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
