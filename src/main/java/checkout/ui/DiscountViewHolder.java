/*
 * RecyclerView row holder built on a CommunicationInfoItemBinding, whose rootView becomes the item
 * view; it also keeps the MultiTypeAdapter that created it as owner.
 */
package checkout.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.view.binding.CommunicationInfoItemBinding;

public final class DiscountViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter owner;
    public final CommunicationInfoItemBinding binding;

    public DiscountViewHolder(MultiTypeAdapter multiTypeAdapter, CommunicationInfoItemBinding communicationInfoItemBinding) {
        super(communicationInfoItemBinding.rootView);
        this.owner = multiTypeAdapter;
        this.binding = communicationInfoItemBinding;
    }
}
