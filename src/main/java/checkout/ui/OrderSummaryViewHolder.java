package checkout.ui;

import androidx.recyclerview.widget.g2_2;

import app.adapter.MultiTypeAdapter;
import app.view.binding.CommunicationInfoItemBinding;

/**
 * Holds the adapter that created it along with the inflated binding. The binding's rootView is the
 * item view.
 */
public final class OrderSummaryViewHolder extends g2_2 {
    public final MultiTypeAdapter owner;
    public final CommunicationInfoItemBinding binding;

    public OrderSummaryViewHolder(MultiTypeAdapter multiTypeAdapter, CommunicationInfoItemBinding communicationInfoItemBinding) {
        super(communicationInfoItemBinding.rootView);
        this.owner = multiTypeAdapter;
        this.binding = communicationInfoItemBinding;
    }
}
