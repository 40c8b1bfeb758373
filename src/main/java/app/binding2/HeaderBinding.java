/*
 * View binding for a screen made of a header component, an action button and a recycler view under
 * a constraint-layout root. getRoot returns that root, and each child is fixed at construction.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwMaterialButton;
import com.lcw.widget.LcwRecyclerView;

public final class HeaderBinding implements ViewBinding {
    public final LcwConstraintLayout root;
    public final LcwMaterialButton actionButton;
    public final HeaderComponentView headerView;
    public final LcwRecyclerView recyclerView;

    public HeaderBinding(LcwConstraintLayout root, LcwMaterialButton actionButton,
                         HeaderComponentView headerView, LcwRecyclerView recyclerView) {
        this.root = root;
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
