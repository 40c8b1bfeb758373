/*
 * Connects the dialog fragment's annotated view fields to views found by id in the inflated
 * layout, and clears those fields again on unbind.
 */
package com.belrator.android.ui.favorites;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class FavoritesBottomSheetDialogFragment_ViewBinding implements Unbinder {
    private FavoritesBottomSheetDialogFragment target;

    /**
     * Each lookup fails with an error naming the field when the id is missing or, for the typed
     * lookups, when the view has another type, so a layout change breaks here at bind time.
     */
    public FavoritesBottomSheetDialogFragment_ViewBinding(FavoritesBottomSheetDialogFragment target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.favorites_bottom_sheet_title, "field 'titleTextView'", TextView.class);
        target.sizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.favorites_bottom_sheet_size_recycler_view, "field 'sizeRecyclerView'", RecyclerView.class);
        target.heightRecyclerView = Utils.findRequiredViewAsType(source, R.id.favorites_bottom_sheet_height_recycler_view, "field 'heightRecyclerView'", RecyclerView.class);
        target.cancelView = Utils.findRequiredViewAsType(source, R.id.favorites_bottom_sheet_cancel, "field 'cancelView'", TextView.class);
        target.addCartView = Utils.findRequiredViewAsType(source, R.id.favorites_bottom_sheet_add_to_cart, "field 'addCartView'", TextView.class);
        // The height section root is looked up as a plain View because only its visibility is
        // changed.
        target.heightRecyclerViewRoot = Utils.findRequiredView(source, R.id.favorites_bottom_sheet_height_recycler_view_root, "field 'heightRecyclerViewRoot'");
    }

    @Override
    public void unbind() {
        FavoritesBottomSheetDialogFragment target = this.target;
        // Unbinding twice throws, since the first call clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.sizeRecyclerView = null;
        target.heightRecyclerView = null;
        target.cancelView = null;
        target.addCartView = null;
        target.heightRecyclerViewRoot = null;
    }
}
