/*
 * Connects SearchInStoreFragment's stores RecyclerView to the inflated layout and clears that
 * reference on unbind. findRequiredViewAsType throws if the id is missing or the view is not a
 * RecyclerView.
 */
package com.belrator.android.ui.searchinstore;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class SearchInStoreFragment_ViewBinding implements Unbinder {
    private SearchInStoreFragment target;

    public SearchInStoreFragment_ViewBinding(SearchInStoreFragment fragment, View source) {
        this.target = fragment;
        fragment.storesRecyclerView = Utils.findRequiredViewAsType(source, R.id.stores_recycler_view, "field 'storesRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchInStoreFragment fragment = this.target;
        // The target is nulled on the first unbind, so a second call throws instead of clearing
        // the fields again.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            fragment.storesRecyclerView = null;
        }
    }
}
