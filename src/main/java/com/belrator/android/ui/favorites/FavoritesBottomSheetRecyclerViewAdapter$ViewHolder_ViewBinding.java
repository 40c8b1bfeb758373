/*
 * Binds and releases the single size label of one list row for the adapter's ViewHolder.
 */
package com.belrator.android.ui.favorites;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class FavoritesBottomSheetRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FavoritesBottomSheetRecyclerViewAdapter.ViewHolder target;

    public FavoritesBottomSheetRecyclerViewAdapter$ViewHolder_ViewBinding(FavoritesBottomSheetRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails at bind time when the row layout lacks this id or the view found is not a
        // TextView.
        target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.favorites_bottom_sheet_item_size_text_view, "field 'sizeTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FavoritesBottomSheetRecyclerViewAdapter.ViewHolder target = this.target;
        // A second unbind throws because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sizeTextView = null;
    }
}
