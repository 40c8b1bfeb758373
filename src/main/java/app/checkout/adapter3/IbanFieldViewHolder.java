/*
 * Lets the multi-type selection adapter treat an IBAN entry row as a LocationInput. The value
 * comes from the row's IBAN edit text and is tagged with the type of the adapter item at this
 * holder's position. Validity comes from the edit text's own check.
 */
package app.checkout.adapter3;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRuleBinding;
import app.checkout.selection.MultiTypeSelectionAdapter;

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel;
import com.lcw.uicomponent.edittext.LCWIbanEditText;

public final class IbanFieldViewHolder extends RecyclerView.ViewHolder implements LocationInput {
    public final MultiTypeSelectionAdapter parent;
    public final ItemRuleBinding field;

    public IbanFieldViewHolder(MultiTypeSelectionAdapter parent, ItemRuleBinding binding) {
        // rootView must be an LCWIbanEditText or this cast throws.
        super((LCWIbanEditText) binding.rootView);
        this.parent = parent;
        this.field = binding;
    }

    @Override // app.checkout.adapter3.LocationInput
    public final LocationEntityUiModel getLocation() {
        // Only type and entered text carry data: id is 0, coordinates 0.0, the flag false, other
        // strings empty. An unbound holder's position is -1, so the list lookup needs a bound row.
        return new LocationEntityUiModel(0L, this.parent.state.items.get(getBindingAdapterPosition()).getType(), ((LCWIbanEditText) this.field.extraView).getText(), "", 0.0d, 0.0d, false, "", "", "", "");
    }

    /**
     * Each call runs validation() before reading isValid().
     */
    @Override // app.checkout.adapter3.LocationInput
    public final boolean isValid() {
        ((LCWIbanEditText) this.field.extraView).validation();
        return ((LCWIbanEditText) this.field.extraView).isValid();
    }
}
