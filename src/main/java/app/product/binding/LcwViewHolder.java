/*
 * Recycler view holder for a product detail row that keeps its binding and owning adapter and uses
 * the binding's root layout as the item view.
 */
package app.product.binding;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.ProductDetailBinding;

import com.lcw.widget.LcwConstraintLayout;

public final class LcwViewHolder extends RecyclerView.ViewHolder {

    public final LoanBankAdapter adapter;

    public final ProductDetailBinding binding;


    public LcwViewHolder(LoanBankAdapter adapter, ProductDetailBinding binding) {
        // The cast throws ClassCastException if the binding root is not an LcwConstraintLayout.
        super((LcwConstraintLayout) binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
