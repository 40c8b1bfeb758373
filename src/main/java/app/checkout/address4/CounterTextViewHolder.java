/*
 * Wraps a counter text field row of the address rule list so the form can validate it and read its
 * value as a location model. The value pairs the rule type, taken from the adapter's current list
 * at this holder's bound position, with the text in the field. clearFocus2 and isValid both run
 * the field's validation on its current text, and getError then returns the field's error value.
 */
package app.checkout.address4;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRuleBinding;
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel;
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel;
import com.lcw.uicomponent.edittext.LcwCounterEditText;

public final class CounterTextViewHolder extends RecyclerView.ViewHolder implements ValidatableField {

    public final AddressRuleAdapter adapter;
    public final ItemRuleBinding binding;

    public CounterTextViewHolder(AddressRuleAdapter adapter, ItemRuleBinding binding) {
        super(((LcwCounterEditText) binding.rootView));
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public LocationEntityUiModel getLocation() {
        // The holder must be bound to a position, because getBindingAdapterPosition returns -1
        // otherwise and the list lookup then throws.
        String currentText = ((LcwCounterEditText) binding.value).getText();
        AddressRuleUiModel addressRuleUiModel = adapter.getCurrentList().get(getBindingAdapterPosition());
        // Only the rule's type and the entered text are set; the id and the other fields keep the
        // model's defaults (-1, empty, zero or false).
        return new LocationEntityUiModel(-1L, addressRuleUiModel.getType(), currentText, "", 0.0d, 0.0d, false, "", "", "", "");
    }

    @Override
    public void clearFocus2() {
        ((LcwCounterEditText) binding.value).clearFocus();
        ((LcwCounterEditText) binding.value).validate(((LcwCounterEditText) binding.value).getText());
    }

    @Override
    public String getError() {
        return ((LcwCounterEditText) binding.value).getErrorValue();
    }

    /**
     * Validation runs first, so the result reflects the text as it is now.
     */
    @Override
    public boolean isValid() {
        ((LcwCounterEditText) binding.value).validate(((LcwCounterEditText) binding.value).getText());
        return ((LcwCounterEditText) binding.value).isValid();
    }
}
