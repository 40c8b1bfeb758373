/*
 * RecyclerView holder for a CountryAdapter row. The binding's root is the item view, and the
 * adapter and binding are kept for the code that binds the row.
 */
package app.catalog.country;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.SwitchableTextBinding;

public final class ListViewHolder extends RecyclerView.ViewHolder {
    public final CountryAdapter adapter;
    public final SwitchableTextBinding binding;

    public ListViewHolder(CountryAdapter adapter, SwitchableTextBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
