/*
 * RecyclerView holder that keeps an OrderItemBinding and its owning PelriRoQuestionAdapter2.
 */
package pelriro.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.OrderItemBinding;

public final class ConstraintBinderHolder extends RecyclerView.ViewHolder {
    public final OrderItemBinding binding;
    public final PelriRoQuestionAdapter2 owner;

    public ConstraintBinderHolder(final PelriRoQuestionAdapter2 owner, final OrderItemBinding binding) {
        // The root must be a ConstraintLayout or a subclass of it; anything else throws
        // ClassCastException.
        super((ConstraintLayout) binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
