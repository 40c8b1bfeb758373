/*
 * RecyclerView holder for a plain row that keeps only its binding. The binding's rootView serves
 * as the item view.
 */
package app.catalog.menu;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.CommunicationInfoItemBinding;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public final CommunicationInfoItemBinding binding;

    public SimpleViewHolder(CommunicationInfoItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
