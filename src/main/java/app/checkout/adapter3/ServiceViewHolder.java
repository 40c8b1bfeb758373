/*
 * Holds the size component binding for one row of the refund plan item adapter, with the binding
 * root as item view and a back-reference to that adapter.
 */
package app.checkout.adapter3;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.SizeComponentBinding;

import com.lcw.widget.LcwConstraintLayout;

public final class ServiceViewHolder extends RecyclerView.ViewHolder {
    public final SizeComponentBinding binding;
    public final RefundPlanItemAdapter owner;

    public ServiceViewHolder(RefundPlanItemAdapter refundPlanItemAdapter, SizeComponentBinding sizeComponentBinding) {
        // The binding root must be an LcwConstraintLayout or this cast throws.
        super((LcwConstraintLayout) sizeComponentBinding.getRoot());
        this.owner = refundPlanItemAdapter;
        this.binding = sizeComponentBinding;
    }
}
