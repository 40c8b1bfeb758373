/*
 * Recycler view holder rooted at an image item binding's root view, keeping the binding and the
 * owning adapter for the row's binding code.
 */
package holder;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.adapter2.CheckoutAdapter;
import viewbinding.ImageItemBinding;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {

    public final CheckoutAdapter parent;
    public final ImageItemBinding binding;

    public ListItemViewHolder(CheckoutAdapter parent, ImageItemBinding imageItemBinding) {
        super(imageItemBinding.rootView);

        this.parent = parent;
        this.binding = imageItemBinding;
    }
}
