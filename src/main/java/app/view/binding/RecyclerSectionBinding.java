/*
 * Holds a section layout's LcwConstraintLayout root, its list and its header text, together with a
 * viewType supplied by the caller.
 */
package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;

public final class RecyclerSectionBinding implements ViewBinding {

    public final int viewType;
    public final LcwConstraintLayout rootLayout;
    public final LcwRecyclerView itemList;
    public final LcwTextView headerText;

    public RecyclerSectionBinding(LcwConstraintLayout rootView, LcwRecyclerView itemList, LcwTextView headerText,
        int viewType) {
        this.viewType = viewType;
        this.rootLayout = rootView;
        this.itemList = itemList;
        this.headerText = headerText;
    }

    @Override
    public final View getRoot() {
        // Both branches return the same rootLayout, so the viewType does not change the result
        // here.
        switch (viewType) {
            case 0 : {
                return rootLayout;
            }
            default : {
                return rootLayout;
            }
        }
    }

}
