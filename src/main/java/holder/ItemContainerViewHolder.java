/*
 * Recycler view holder whose root is cast to LcwConstraintLayout, so a component binding with
 * another root type fails at construction; it keeps the binding and the owning adapter.
 */
package holder;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.adapter2.CheckoutAdapter;
import com.lcw.widget.LcwConstraintLayout;
import app.binding.ComponentBinding;

public final class ItemContainerViewHolder extends RecyclerView.ViewHolder {

    public final CheckoutAdapter parent;

    public final ComponentBinding binding;

    public ItemContainerViewHolder(CheckoutAdapter parent, ComponentBinding componentBinding) {
        super((LcwConstraintLayout) componentBinding.rootLayout);

        this.parent = parent;
        this.binding = componentBinding;
    }
}
