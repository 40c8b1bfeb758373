/*
 * Recycler view holder whose item view is the dual layout binding's root, keeping the binding and
 * the owning adapter for row code.
 */
package holder;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.adapter2.CheckoutAdapter;
import app.binding2.DualLayoutBinding;

public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public final CheckoutAdapter parent;

    public final DualLayoutBinding binding;

    public FooterViewHolder(CheckoutAdapter parent, DualLayoutBinding dualLayoutBinding) {
        super(dualLayoutBinding.root);

        this.parent = parent;
        this.binding = dualLayoutBinding;
    }
}
