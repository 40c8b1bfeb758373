/*
 * RecyclerView view holder for a message list row. It keeps the row's ComponentBinding and the
 * MessageListAdapter passed in, so code binding the row can reach both its views and the adapter.
 */
package app.message.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ComponentBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ComponentBinding binding;
    public final MessageListAdapter owner;

    public ItemViewHolder(MessageListAdapter messageListAdapter, ComponentBinding componentBinding) {
        // The binding root must be a ConstraintLayout, or this cast throws ClassCastException.
        super((ConstraintLayout) componentBinding.getRoot());
        MessageListAdapter messageListAdapter2 = messageListAdapter;
        ComponentBinding componentBinding2 = componentBinding;
        this.owner = messageListAdapter2;
        this.binding = componentBinding2;
    }
}
