/*
 * Holds one address row for AddressListAdapter. It keeps the adapter and the row's binding, and
 * gives RecyclerView the binding's root group, cast to LcwConstraintLayout, as the item view.
 */
package app.address3;

import androidx.recyclerview.widget.RecyclerView;

import com.lcw.widget.LcwConstraintLayout;

import app.view.binding.StoreComponentBinding;

public final class AddressViewHolder extends RecyclerView.ViewHolder {

    public final AddressListAdapter owner;
    public final StoreComponentBinding binding;

    public AddressViewHolder(AddressListAdapter owner, StoreComponentBinding binding) {
        super((LcwConstraintLayout) binding.rootGroup);
        this.owner = owner;
        this.binding = binding;
    }
}
