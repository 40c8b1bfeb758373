/*
 * Recycler view holder rooted at an image overlay binding's root view; it keeps the binding and
 * the owning adapter so row code can reach both.
 */
package holder;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.adapter2.CheckoutAdapter;
import app.view.binding.ImageOverlayBinding;

public final class CarouselViewHolder extends RecyclerView.ViewHolder {

    public final CheckoutAdapter parent;

    public final ImageOverlayBinding binding;

    public CarouselViewHolder(CheckoutAdapter parent, ImageOverlayBinding imageOverlayBinding) {
        super(imageOverlayBinding.rootView);

        this.parent = parent;
        this.binding = imageOverlayBinding;
    }
}
