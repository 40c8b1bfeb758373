/*
 * Recycler view holder rooted at the text binding's root view, keeping the binding and the owning
 * adapter for the code that fills the row.
 */
package holder;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.adapter2.CheckoutAdapter;
import app.view.binding.RecyclerTextBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final CheckoutAdapter parent;

    public final RecyclerTextBinding binding;

    public CardViewHolder(CheckoutAdapter parent, RecyclerTextBinding bannerItemBinding) {
        super(bannerItemBinding.rootView);

        this.parent = parent;
        this.binding = bannerItemBinding;
    }
}
