/*
 * RecyclerView holder that keeps a ComponentViewBinding and its owning PelriRoQuestionAdapter.
 */
package pelriro.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.ComponentViewBinding;

public final class ConstraintHolder extends RecyclerView.ViewHolder {
    public final ComponentViewBinding binding;
    public final PelriRoQuestionAdapter owner;

    public ConstraintHolder(final PelriRoQuestionAdapter owner, final ComponentViewBinding binding) {
        // Shares its binding type with CardConstraintHolder but casts rootLayout to
        // ConstraintLayout, so each inflated binding fits only one of the two holders.
        super((ConstraintLayout) binding.rootLayout);
        this.owner = owner;
        this.binding = binding;
    }
}
