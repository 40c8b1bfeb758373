/*
 * Holds one layout's views as final fields for direct access: a constraint-layout root, a nested
 * BottomSheetBinding and a list. getRoot returns the root given to the constructor.
 */
package app.view.binding;

import android.view.View;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintListBinding implements ViewBinding {
    public final LcwConstraintLayout root;

    public final BottomSheetBinding filterPanel;

    public final LcwRecyclerView itemList;

    public ConstraintListBinding(LcwConstraintLayout root, BottomSheetBinding filterPanel,
                                  LcwRecyclerView itemList) {
        this.root = root;
        this.filterPanel = filterPanel;
        this.itemList = itemList;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
