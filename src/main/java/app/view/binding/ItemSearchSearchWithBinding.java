package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwRecyclerView;

/** View binding of layout/item_search_search_with.xml: the row's nested list (searchComponentRecyclerView). */
public final class ItemSearchSearchWithBinding implements ViewBinding {

    public final int variant;
    public final LcwConstraintLayout root;
    public final LcwRecyclerView list;

    public ItemSearchSearchWithBinding(LcwConstraintLayout root, LcwRecyclerView list, int variant) {
        this.variant = variant;
        this.root = root;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
