/*
 * Holds the return store item binding for a row of the return option adapter, using the binding
 * root as item view and keeping the adapter as owner.
 */
package app.checkout.adapter3;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.ItemReturnStoreBinding;

public final class ReturnItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemReturnStoreBinding binding;
    public final ReturnOptionAdapter owner;

    public ReturnItemViewHolder(ReturnOptionAdapter returnOptionAdapter, ItemReturnStoreBinding itemReturnStoreBinding) {
        super(itemReturnStoreBinding.root);
        this.owner = returnOptionAdapter;
        this.binding = itemReturnStoreBinding;
    }
}
