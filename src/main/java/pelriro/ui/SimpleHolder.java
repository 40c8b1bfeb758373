/*
 * RecyclerView holder that keeps a ProductImageTextBinding and its owning PelriRoQuestionAdapter.
 */
package pelriro.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.ProductImageTextBinding;

public final class SimpleHolder extends RecyclerView.ViewHolder {
    public final ProductImageTextBinding binding;
    public final PelriRoQuestionAdapter owner;

    public SimpleHolder(final PelriRoQuestionAdapter owner, final ProductImageTextBinding binding) {
        // getRoot is passed uncast, so the root may be any view type.
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }
}
