package app.ui.adapter3;

import androidx.recyclerview.widget.g2_2;

import app.view.binding.RecyclerTextBinding;

/**
 * Row holder for DialogMessageAdapter; the binding root becomes the item view.
 */
public final class DialogMessageCardViewHolder extends g2_2 {
    public final DialogMessageAdapter parent;
    public final RecyclerTextBinding binding;

    public DialogMessageCardViewHolder(DialogMessageAdapter parent, RecyclerTextBinding binding) {
        super(binding.root);
        this.parent = parent;
        this.binding = binding;
    }
}
