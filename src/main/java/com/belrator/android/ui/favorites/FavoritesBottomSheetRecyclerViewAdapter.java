/*
 * Supplies the rows of both bottom-sheet lists, showing each Size's value as text; the backing
 * list can be swapped when the selected size changes.
 */
package com.belrator.android.ui.favorites;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrator.android.R;
import com.belrator.android.models.Size;

import java.util.ArrayList;
import java.util.List;

public class FavoritesBottomSheetRecyclerViewAdapter extends RecyclerView.Adapter<FavoritesBottomSheetRecyclerViewAdapter.ViewHolder> {

    private List<Size> sizes;

    /**
     * The given list is stored by reference, so the adapter shows whatever that list holds.
     */
    FavoritesBottomSheetRecyclerViewAdapter(List<Size> sizeList) {
        this.sizes = sizeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorites_bottom_sheet, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String value = sizes.get(position).getValue();
        TextView sizeTextView = holder.sizeTextView;
        // The row's label carries its adapter position as a tag.
        sizeTextView.setTag(position);
        // A recycled row may still show an earlier value, so a null value clears the text instead
        // of leaving it.
        if (value != null) {
            sizeTextView.setText(value);
        } else {
            sizeTextView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return sizes.size();
    }

    /**
     * Replaces the list and redraws every row; used when a new size brings a different set of
     * heights.
     */
    void updateSizes(ArrayList<Size> heights) {
        sizes = heights;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.favorites_bottom_sheet_item_size_text_view)
        TextView sizeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
