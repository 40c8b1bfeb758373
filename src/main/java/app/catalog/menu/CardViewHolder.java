/*
 * RecyclerView holder for a MultiTypeSelectionAdapter row. The binding's bottomSheet, cast to a
 * card view, is the item view, so a bottomSheet of any other type throws ClassCastException here.
 */
package app.catalog.menu;

import androidx.recyclerview.widget.RecyclerView;

import com.lcw.widget.LcwCardView;

import adapters.MultiTypeSelectionAdapter;
import app.view.binding.BottomSheetBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeSelectionAdapter adapter;
    public final BottomSheetBinding binding;

    public CardViewHolder(MultiTypeSelectionAdapter adapter, BottomSheetBinding binding) {
        super((LcwCardView) binding.bottomSheet);
        this.adapter = adapter;
        this.binding = binding;
    }
}
