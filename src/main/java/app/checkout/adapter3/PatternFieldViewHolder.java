/*
 * Exposes a pattern-constrained text row as a LocationInput for the multi-type selection adapter.
 * The location is built from the pattern edit text's current text and the type of the adapter item
 * at this position. Validity is the pattern field's own result.
 */
package app.checkout.adapter3;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRuleBinding;
import app.checkout.selection.MultiTypeSelectionAdapter;

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel;
import com.lcw.uicomponent.edittext.LCWPatternEditText;

public final class PatternFieldViewHolder extends RecyclerView.ViewHolder implements LocationInput {
    public final MultiTypeSelectionAdapter parent;
    public final ItemRuleBinding field;

    public PatternFieldViewHolder(MultiTypeSelectionAdapter multiTypeSelectionAdapter, ItemRuleBinding itemRuleBinding) {
        // rootView must be an LCWPatternEditText or this cast throws.
        super((LCWPatternEditText) itemRuleBinding.rootView);
        this.parent = multiTypeSelectionAdapter;
        this.field = itemRuleBinding;
    }

    @Override // app.checkout.adapter3.LocationInput
    public final LocationEntityUiModel getLocation() {
        // Fills only type and text; id is 0, coordinates 0.0, the flag false and the other strings
        // empty. The holder must be bound, since an unbound position of -1 cannot index the list.
        return new LocationEntityUiModel(0L, this.parent.state.items.get(getBindingAdapterPosition()).getType(), ((LCWPatternEditText) this.field.extraView).getText(), "", 0.0d, 0.0d, false, "", "", "", "");
    }

    /**
     * Each call runs validation() on the field before reading isValid().
     */
    @Override // app.checkout.adapter3.LocationInput
    public final boolean isValid() {
        ((LCWPatternEditText) this.field.extraView).validation();
        return ((LCWPatternEditText) this.field.extraView).isValid();
    }
}
