/*
 * Binds a linear-layout screen made of a search text field and a result list. getRoot returns the
 * root passed to the constructor, and the fields give direct access to both children.
 */
package app.view.binding;

import android.view.View;

import com.lcw.widget.LcwEditText;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {
    public final LcwLinearLayout root;

    public final LcwEditText searchEditText;

    public final LcwRecyclerView resultList;

    public SearchListBinding(LcwLinearLayout root, LcwEditText searchEditText,
                              LcwRecyclerView resultList) {
        this.root = root;
        this.searchEditText = searchEditText;
        this.resultList = resultList;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
