/*
 * RecyclerView row holder built on a CommunicationInfoItemBinding, using its rootView as the item
 * view, and holding the MultiTypeAdapter passed in as owner.
 */
package checkout.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.view.binding.CommunicationInfoItemBinding;

public final class OrderSummaryViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter owner;
    public final CommunicationInfoItemBinding binding;

    public OrderSummaryViewHolder(MultiTypeAdapter multiTypeAdapter, CommunicationInfoItemBinding communicationInfoItemBinding) {
        super(communicationInfoItemBinding.rootView);
        this.owner = multiTypeAdapter;
        this.binding = communicationInfoItemBinding;
    }
}
