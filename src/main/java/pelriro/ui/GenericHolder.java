/*
 * RecyclerView holder that keeps a RecyclerTextBinding, using its root as the item view.
 */
package pelriro.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.RecyclerTextBinding;

public final class GenericHolder extends RecyclerView.ViewHolder {
    public final RecyclerTextBinding binding;
    public final PelriRoQuestionAdapter owner;

    public GenericHolder(final PelriRoQuestionAdapter owner, final RecyclerTextBinding binding) {
        // getRoot is passed uncast, so any view type is accepted here.
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }
}
