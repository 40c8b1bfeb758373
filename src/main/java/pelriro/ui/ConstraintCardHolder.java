/*
 * RecyclerView holder that keeps a BottomSheetBinding for a PelriRoQuestionAdapter2 owner.
 */
package pelriro.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.BottomSheetBinding;

public final class ConstraintCardHolder extends RecyclerView.ViewHolder {
    public final BottomSheetBinding binding;
    public final PelriRoQuestionAdapter2 owner;

    public ConstraintCardHolder(final PelriRoQuestionAdapter2 owner, final BottomSheetBinding binding) {
        // Needs a ConstraintLayout root. CollectionHolder casts the same binding type's root to
        // LcwConstraintLayout instead.
        super((ConstraintLayout) binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }
}
