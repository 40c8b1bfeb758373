/*
 * RecyclerView holder that keeps a StoreComponentBinding and its owning PelriRoQuestionAdapter.
 */
package pelriro.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.view.binding.StoreComponentBinding;

public final class CardHolder extends RecyclerView.ViewHolder {
    public final StoreComponentBinding binding;
    public final PelriRoQuestionAdapter owner;

    public CardHolder(final PelriRoQuestionAdapter owner, final StoreComponentBinding binding) {
        // rootGroup must be a MaterialCardView; any other view type throws ClassCastException on
        // construction.
        super((MaterialCardView) binding.rootGroup);
        this.owner = owner;
        this.binding = binding;
    }
}
