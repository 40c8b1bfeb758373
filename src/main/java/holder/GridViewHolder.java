/*
 * Recycler view holder rooted at a bottom sheet binding; the root is cast to LcwConstraintLayout,
 * so any other root type throws at construction.
 */
package holder;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.adapter2.CheckoutAdapter;
import app.view.binding.BottomSheetBinding;
import com.lcw.widget.LcwConstraintLayout;

public final class GridViewHolder extends RecyclerView.ViewHolder {

    public final CheckoutAdapter parent;

    public final BottomSheetBinding binding;

    public GridViewHolder(CheckoutAdapter parent, BottomSheetBinding bottomSheetBinding) {
        super((LcwConstraintLayout) bottomSheetBinding.rootView);

        this.parent = parent;
        this.binding = bottomSheetBinding;
    }
}
