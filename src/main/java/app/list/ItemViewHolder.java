/*
 * Holds one list row's binding together with the AmountInfoDto it belongs to, and uses the
 * binding's root layout as the row view.
 */
package app.list;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ComponentBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final AmountInfoDto parent;
    public final ComponentBinding binding;

    public ItemViewHolder(AmountInfoDto amountInfoDto, ComponentBinding listItemBinding) {
        // Throws ClassCastException unless rootLayout is a ConstraintLayout.
        super((ConstraintLayout) listItemBinding.rootLayout);
        this.parent = amountInfoDto;
        this.binding = listItemBinding;
    }
}
