/*
 * RecyclerView row holder whose item view is the root of an OrderItemBinding, cast to
 * LcwConstraintLayout; it keeps that binding and the owning ContactInfoActions as fields.
 */
package checkout.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.OrderItemBinding;

import com.lcw.widget.LcwConstraintLayout;

public final class ContactInfoViewHolder extends RecyclerView.ViewHolder {
    public final ContactInfoActions owner;
    public final OrderItemBinding binding;

    public ContactInfoViewHolder(ContactInfoActions inactionsCourier, OrderItemBinding orderItemBinding) {
        super((LcwConstraintLayout) orderItemBinding.root);
        this.owner = inactionsCourier;
        this.binding = orderItemBinding;
    }
}
