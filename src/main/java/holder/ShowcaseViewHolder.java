/*
 * Recycler view holder built on a comment photo binding's root layout; it stores the binding and
 * the owning adapter for the code that fills it.
 */
package holder;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.adapter2.CheckoutAdapter;
import app.view.binding.CommentPhotoItemBinding;

public final class ShowcaseViewHolder extends RecyclerView.ViewHolder {

    public final CheckoutAdapter parent;

    public final CommentPhotoItemBinding binding;

    public ShowcaseViewHolder(CheckoutAdapter parent, CommentPhotoItemBinding commentPhotoItemBinding) {
        super(commentPhotoItemBinding.rootLayout);

        this.parent = parent;
        this.binding = commentPhotoItemBinding;
    }
}
