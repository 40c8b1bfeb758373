/*
 * Holds one dialog message row for DialogMessageAdapter. It keeps the adapter and the row's
 * binding, and gives RecyclerView the binding's root as the item view.
 */
package app.ui.adapter3;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.ItemDialogMessageListBinding;

public final class DialogMessageCardViewHolder extends RecyclerView.ViewHolder {
    public final DialogMessageAdapter parent;
    public final ItemDialogMessageListBinding binding;

    public DialogMessageCardViewHolder(DialogMessageAdapter parent, ItemDialogMessageListBinding binding) {
        super(binding.getRoot());
        this.parent = parent;
        this.binding = binding;
    }
}
