/*
 * Recycler view holder using the comment photo binding's root layout as its item view, and keeping
 * that binding with the owning adapter.
 */
package holder;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.adapter2.CheckoutAdapter;
import app.view.binding.CommentPhotoItemBinding;

public final class PromoViewHolder extends RecyclerView.ViewHolder {

    public final CheckoutAdapter parent;

    public final CommentPhotoItemBinding binding;

    public PromoViewHolder(CheckoutAdapter parent, CommentPhotoItemBinding commentPhotoItemBinding) {
        super(commentPhotoItemBinding.rootLayout);

        this.parent = parent;
        this.binding = commentPhotoItemBinding;
    }
}
