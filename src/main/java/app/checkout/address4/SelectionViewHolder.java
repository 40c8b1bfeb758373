/*
 * Wraps a selection row of the address rule list. Its value comes from the rule model's selected
 * entry in the adapter's current list, not from the view, while its validity and error come from
 * the selection component.
 */
package app.checkout.address4;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRuleBinding;
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel;
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel;
import com.lcw.feature.checkout.presentation.view.selection.LcwSelectionComponentView;

public final class SelectionViewHolder extends RecyclerView.ViewHolder implements ValidatableField {

    public final AddressRuleAdapter adapter;
    public final ItemRuleBinding binding;

    public SelectionViewHolder(AddressRuleAdapter adapter, ItemRuleBinding binding) {
        super(((LcwSelectionComponentView) binding.rootView));
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public LocationEntityUiModel getLocation() {
        // The holder must be bound to a position, because a -1 position makes this lookup throw.
        AddressRuleUiModel addressRuleUiModel = adapter.getCurrentList().get(getBindingAdapterPosition());
        return addressRuleUiModel.getSelected();
    }

    @Override
    public void clearFocus2() {
        ((LcwSelectionComponentView) binding.value).clearFocus();
    }

    @Override
    public String getError() {
        return ((LcwSelectionComponentView) binding.value).getErrorValue();
    }

    /**
     * The component's validate runs before its isValid result is read.
     */
    @Override
    public boolean isValid() {
        ((LcwSelectionComponentView) binding.value).validate();
        return ((LcwSelectionComponentView) binding.value).isValid();
    }
}
