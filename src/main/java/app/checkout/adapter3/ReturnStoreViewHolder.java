/*
 * Holds the same return store item binding as the return option rows, but for the store address
 * adapter, which it keeps as owner.
 */
package app.checkout.adapter3;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.ItemReturnStoreBinding;

public final class ReturnStoreViewHolder extends RecyclerView.ViewHolder {
    public final ItemReturnStoreBinding binding;
    public final StoreAddressAdapter owner;

    public ReturnStoreViewHolder(StoreAddressAdapter storeAddressAdapter, ItemReturnStoreBinding itemReturnStoreBinding) {
        super(itemReturnStoreBinding.root);
        this.owner = storeAddressAdapter;
        this.binding = itemReturnStoreBinding;
    }
}
