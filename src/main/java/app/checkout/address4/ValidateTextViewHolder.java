/*
 * Wraps a validating text field row of the address rule list so the form can check it and read it
 * as a location model. The value pairs the rule type, found in the adapter's current list at the
 * bound position, with the field's text. clearFocus2 and isValid both call the field's validate,
 * and getError returns the error value that the field then holds.
 */
package app.checkout.address4;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRuleBinding;
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel;
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel;
import com.lcw.uicomponent.edittext.LcwValidateEditText;

public final class ValidateTextViewHolder extends RecyclerView.ViewHolder implements ValidatableField {

    public final AddressRuleAdapter adapter;
    public final ItemRuleBinding binding;

    public ValidateTextViewHolder(AddressRuleAdapter adapter, ItemRuleBinding binding) {
        super(((LcwValidateEditText) binding.rootView));
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public LocationEntityUiModel getLocation() {
        String currentText = ((LcwValidateEditText) binding.value).getText();
        // The holder must be bound to a position, because getBindingAdapterPosition returns -1
        // otherwise and the list lookup throws.
        AddressRuleUiModel addressRuleUiModel = adapter.getCurrentList().get(getBindingAdapterPosition());
        // Only the rule's type and the entered text are set; all other fields keep the model's
        // defaults (-1, empty, zero or false).
        return new LocationEntityUiModel(-1L, addressRuleUiModel.getType(), currentText, "", 0.0d, 0.0d, false, "", "", "", "");
    }

    @Override
    public void clearFocus2() {
        ((LcwValidateEditText) binding.value).clearFocus();
        ((LcwValidateEditText) binding.value).validate();
    }

    @Override
    public String getError() {
        String errorValue = ((LcwValidateEditText) binding.value).getErrorValue();
        return errorValue;
    }

    /**
     * Validation runs first, so the result covers the current text.
     */
    @Override
    public boolean isValid() {
        ((LcwValidateEditText) binding.value).validate();
        return ((LcwValidateEditText) binding.value).isValid();
    }
}
