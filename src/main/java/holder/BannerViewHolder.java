/*
 * Recycler view holder whose item view is the root layout of a comment photo binding; it keeps
 * that binding and the owning adapter for later binding code.
 */
package holder;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.adapter2.CheckoutAdapter;
import app.view.binding.CommentPhotoItemBinding;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final CheckoutAdapter parent;
    public final CommentPhotoItemBinding binding;

    public BannerViewHolder(CheckoutAdapter parent, CommentPhotoItemBinding commentPhotoItemBinding) {
        super(commentPhotoItemBinding.rootLayout);

        this.parent = parent;
        this.binding = commentPhotoItemBinding;
    }
}
