/*
 * Holds one row's BottomSheetBinding and the CheckoutItemAdapter that owns it. The row view is the
 * binding's root cast to LcwConstraintLayout, so a layout with another root type throws
 * ClassCastException in the constructor.
 */
package app.productdetail4;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.adapter.CheckoutItemAdapter;
import app.view.binding.BottomSheetBinding;

import com.lcw.widget.LcwConstraintLayout;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public final BottomSheetBinding binding;
    public final CheckoutItemAdapter adapter;

    public DetailViewHolder(CheckoutItemAdapter adapter, BottomSheetBinding binding) {
        super((LcwConstraintLayout) binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
