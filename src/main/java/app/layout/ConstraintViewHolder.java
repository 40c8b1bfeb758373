/*
 * RecyclerView holder for a StoreStockAdapter row. The binding's rootGroup, cast to a constraint
 * layout, is the item view, so a rootGroup of another type throws ClassCastException in the
 * constructor.
 */
package app.layout;

import androidx.recyclerview.widget.RecyclerView;

import com.lcw.widget.LcwConstraintLayout;

import app.view.binding.StoreComponentBinding;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final StoreComponentBinding binding;
    public final StoreStockAdapter owner;

    public ConstraintViewHolder(StoreStockAdapter storeStockAdapter, StoreComponentBinding storeComponentBinding) {
        super((LcwConstraintLayout) storeComponentBinding.rootGroup);
        this.owner = storeStockAdapter;
        this.binding = storeComponentBinding;
    }
}
