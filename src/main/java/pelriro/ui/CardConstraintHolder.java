/*
 * RecyclerView holder that keeps a ComponentViewBinding and its owning PelriRoQuestionAdapter.
 */
package pelriro.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.view.binding.ComponentViewBinding;

public final class CardConstraintHolder extends RecyclerView.ViewHolder {
    public final ComponentViewBinding binding;
    public final PelriRoQuestionAdapter owner;

    public CardConstraintHolder(final PelriRoQuestionAdapter owner, final ComponentViewBinding binding) {
        // The cast requires rootLayout to be a MaterialCardView and throws ClassCastException for
        // the ConstraintLayout-rooted case that ConstraintHolder expects.
        super((MaterialCardView) binding.rootLayout);
        this.owner = owner;
        this.binding = binding;
    }
}
