/*
 * Holds an image overlay binding, using its root view as the item view; no adapter reference is
 * kept.
 */
package app.checkout.adapter3;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.ImageOverlayBinding;

public final class SummaryViewHolder extends RecyclerView.ViewHolder {
    public final ImageOverlayBinding binding;

    public SummaryViewHolder(ImageOverlayBinding imageOverlayBinding) {
        super(imageOverlayBinding.getRoot());
        this.binding = imageOverlayBinding;
    }
}
