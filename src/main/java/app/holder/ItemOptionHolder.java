/*
 * Keeps an ItemOptionBinding for one list row, with the binding's rootLayout registered as the
 * ViewHolder's item view.
 */
package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ItemOptionBinding;

public final class ItemOptionHolder extends RecyclerView.ViewHolder {
    public final ItemOptionBinding binding;

    public ItemOptionHolder(SimplifiedCollectionAdapter xsElementsTreeFragment, ItemOptionBinding itemOptionBinding) {
        super(itemOptionBinding.rootLayout);
        this.binding = itemOptionBinding;
    }

}
