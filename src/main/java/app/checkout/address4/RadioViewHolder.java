/*
 * Wraps a radio button row of the address rule list. The selected option on the component is
 * returned directly as the row's location model.
 */
package app.checkout.address4;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRuleBinding;
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel;
import com.lcw.feature.checkout.presentation.view.selection.LcwRadioButtonComponentView;

public final class RadioViewHolder extends RecyclerView.ViewHolder implements ValidatableField {

    public final AddressRuleAdapter adapter;
    public final ItemRuleBinding binding;

    public RadioViewHolder(AddressRuleAdapter adapter, ItemRuleBinding binding) {
        super(((LcwRadioButtonComponentView) binding.rootView));
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void clearFocus2() {
        ((LcwRadioButtonComponentView) binding.value).clearFocus();
    }

    /**
     * A radio row has no validation: it never reports an error and is always valid, so the form
     * never stops on it.
     */
    @Override
    public String getError() {
        return "";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public LocationEntityUiModel getLocation() {
        return ((LcwRadioButtonComponentView) binding.value).getSelectedOption();
    }
}
