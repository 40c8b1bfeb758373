/*
 * Exposes a selection component row as a LocationInput. Unlike the text-field holders, it builds
 * no new model: it returns the location already stored as selected on the adapter item at this
 * position. Validity comes from the component's validate() followed by isValid().
 */
package app.checkout.adapter3;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRuleBinding;
import app.checkout.selection.MultiTypeSelectionAdapter;

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel;
import com.lcw.feature.checkout.presentation.view.selection.LcwSelectionComponentView;

public final class SelectionFieldViewHolder extends RecyclerView.ViewHolder implements LocationInput {
    public final MultiTypeSelectionAdapter parent;
    public final ItemRuleBinding field;

    public SelectionFieldViewHolder(MultiTypeSelectionAdapter multiTypeSelectionAdapter, ItemRuleBinding itemRuleBinding) {
        // rootView must be an LcwSelectionComponentView or this cast throws.
        super((LcwSelectionComponentView) itemRuleBinding.rootView);
        this.parent = multiTypeSelectionAdapter;
        this.field = itemRuleBinding;
    }

    @Override // app.checkout.adapter3.LocationInput
    public final LocationEntityUiModel getLocation() {
        // Reads the adapter state at the bound position; an unbound holder's position of -1 cannot
        // index the list.
        return this.parent.state.items.get(getBindingAdapterPosition()).getSelected();
    }

    @Override // app.checkout.adapter3.LocationInput
    public final boolean isValid() {
        ((LcwSelectionComponentView) this.field.extraView).validate();
        return ((LcwSelectionComponentView) this.field.extraView).isValid();
    }
}
