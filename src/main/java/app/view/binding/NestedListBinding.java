/*
 * Binds a layout holding two lists and a nested ConstraintTextBinding, all under a
 * constraint-layout root that getRoot returns.
 */
package app.view.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lcw.widget.LcwConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class NestedListBinding implements ViewBinding {
    public final LcwConstraintLayout root;

    /**
     * Held as a binding rather than a view, so its texts are reached through its own fields,
     * whichever of them its constructor filled.
     */
    public final ConstraintTextBinding headerBinding;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public NestedListBinding(LcwConstraintLayout root, ConstraintTextBinding headerBinding,
                              RecyclerView firstList, RecyclerView secondList) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
