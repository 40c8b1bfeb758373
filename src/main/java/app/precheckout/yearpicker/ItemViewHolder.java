/*
 * Holds one year row's binding and its adapter, passing the binding's root view to RecyclerView as
 * the row's item view.
 */
package app.precheckout.yearpicker;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.LinearTextBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final LinearTextBinding item;
    public final YearPickerAdapter viewModel;

    public ItemViewHolder(YearPickerAdapter viewModel, LinearTextBinding item) {
        super(item.root);
        this.viewModel = viewModel;
        this.item = item;
    }
}
