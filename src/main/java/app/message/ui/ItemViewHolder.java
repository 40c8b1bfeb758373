package app.message.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.g2_2;

import app.binding.ComponentBinding;

public final class ItemViewHolder extends g2_2 {
    public final ComponentBinding binding;
    public final MessageListAdapter owner;

    public ItemViewHolder(MessageListAdapter messageListAdapter, ComponentBinding componentBinding) {
        MessageListAdapter messageListAdapter2 = messageListAdapter;
        ComponentBinding componentBinding2 = componentBinding;
        this.owner = messageListAdapter2;
        // The binding root must be a ConstraintLayout, or the cast throws. It becomes the holder's
        // item view.
        ConstraintLayout constraintLayout = (ConstraintLayout) componentBinding.root;
        super(constraintLayout);
        this.binding = componentBinding2;
    }
}
