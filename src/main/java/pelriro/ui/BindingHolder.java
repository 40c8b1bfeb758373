/*
 * RecyclerView holder that keeps an ImageItemBinding and uses its rootImageView as the item view.
 */
package pelriro.ui;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ImageItemBinding;

public final class BindingHolder extends RecyclerView.ViewHolder {
    public final ImageItemBinding binding;

    public BindingHolder(final ImageItemBinding binding) {
        super(binding.rootImageView);
        this.binding = binding;
    }
}
