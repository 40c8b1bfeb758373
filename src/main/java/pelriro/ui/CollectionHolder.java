/*
 * RecyclerView holder that keeps a BottomSheetBinding and its owning PelriRoQuestionAdapter.
 */
package pelriro.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.BottomSheetBinding;

import com.lcw.widget.LcwConstraintLayout;

public final class CollectionHolder extends RecyclerView.ViewHolder {
    public final BottomSheetBinding binding;
    public final PelriRoQuestionAdapter owner;

    public CollectionHolder(final PelriRoQuestionAdapter owner, final BottomSheetBinding binding) {
        // The binding's root must be an LcwConstraintLayout, otherwise construction throws
        // ClassCastException.
        super((LcwConstraintLayout)binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }
}
