/*
 * View binding for a constraint-layout root with a ConstraintLayout Group and a recycler view.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwRecyclerView;

public final class GroupBinding implements ViewBinding {
    public final LcwConstraintLayout root;
    /**
     * A ConstraintLayout Group sets the visibility of all the views it references at once.
     */
    public final Group group;
    public final LcwRecyclerView recyclerView;

    public GroupBinding(LcwConstraintLayout root, Group group, LcwRecyclerView recyclerView) {
        this.root = root;
        this.group = group;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
