/*
 * Recycler view holder rooted at an image overlay binding, holding the binding and the owning
 * adapter for the row's binding code.
 */
package holder;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.adapter2.CheckoutAdapter;
import app.view.binding.ImageOverlayBinding;

public final class TitleViewHolder extends RecyclerView.ViewHolder {

    public final CheckoutAdapter parent;

    public final ImageOverlayBinding binding;

    public TitleViewHolder(CheckoutAdapter parent, ImageOverlayBinding imageOverlayBinding) {
        super(imageOverlayBinding.rootView);

        this.parent = parent;
        this.binding = imageOverlayBinding;
    }
}
