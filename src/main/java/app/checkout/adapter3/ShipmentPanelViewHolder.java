/*
 * Holds a section binding for one panel of the refund plan list adapter, using the binding's root
 * layout as item view and keeping that adapter as owner.
 */
package app.checkout.adapter3;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.RecyclerSectionBinding;

public final class ShipmentPanelViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerSectionBinding binding;
    public final RefundPlanListAdapter owner;

    public ShipmentPanelViewHolder(RefundPlanListAdapter refundPlanListAdapter, RecyclerSectionBinding recyclerSectionBinding) {
        super(recyclerSectionBinding.rootLayout);
        this.owner = refundPlanListAdapter;
        this.binding = recyclerSectionBinding;
    }
}
