/*
 * Holds a text row binding, using its root view as the item view; it keeps no adapter reference
 * and adds no behaviour.
 */
package app.checkout.adapter3;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.RecyclerTextBinding;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerTextBinding binding;

    public FooterViewHolder(RecyclerTextBinding recyclerTextBinding) {
        super(recyclerTextBinding.getRoot());
        this.binding = recyclerTextBinding;
    }
}
