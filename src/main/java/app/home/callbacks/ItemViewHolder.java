/*
 * Row holder that keeps a row's binding and a PaymentOptionsAdapter reference, and hands the
 * binding's root to RecyclerView as the item view.
 */
package app.home.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.widgets.PaymentOptionsAdapter;

import app.ui.binding.ItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final PaymentOptionsAdapter model;
    public final ItemBinding item;
    public ItemViewHolder(PaymentOptionsAdapter model, ItemBinding item) {
        super(item.root);
        this.model = model;
        this.item = item;
    }
}
