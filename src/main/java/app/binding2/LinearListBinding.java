/*
 * View binding that pairs a linear-layout root with one recycler view; getRoot returns the layout,
 * not the list.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwRecyclerView;

public final class LinearListBinding implements ViewBinding {
    public final LcwLinearLayout root;
    public final LcwRecyclerView recyclerView;

    public LinearListBinding(LcwLinearLayout root, LcwRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
