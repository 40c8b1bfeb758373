/*
 * Wraps a phone field row of the address rule list so the form can validate it and read it as a
 * location model. The value takes the rule type from the adapter's current list at the bound
 * position, and the phone number and area code from the field. clearFocus2 and isValid both call
 * the field's validate, after which getError reports its error value.
 */
package app.checkout.address4;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRuleBinding;
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel;
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel;
import com.lcw.uicomponent.edittext.LcwPhoneEditText;

public final class PhoneViewHolder extends RecyclerView.ViewHolder implements ValidatableField {

    public final AddressRuleAdapter adapter;
    public final ItemRuleBinding binding;

    public PhoneViewHolder(AddressRuleAdapter adapter, ItemRuleBinding binding) {
        super(((LcwPhoneEditText) binding.rootView));
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public LocationEntityUiModel getLocation() {
        String phoneNumber = ((LcwPhoneEditText) binding.value).getPhoneNumber();
        // The holder must be bound to a position, because getBindingAdapterPosition returns -1
        // otherwise and this lookup throws.
        AddressRuleUiModel element = adapter.getCurrentList().get(getBindingAdapterPosition());
        long type = element.getType();
        String areaCode = ((LcwPhoneEditText) binding.value).getAreaCode();
        // The number and the area code go into separate fields; the other fields keep the model's
        // defaults (-1, empty, zero or false).
        return new LocationEntityUiModel(-1L, type, phoneNumber, "", 0.0, 0.0, false, areaCode, "", "", "");
    }

    @Override
    public void clearFocus2() {
        ((LcwPhoneEditText) binding.value).clearFocus();
        ((LcwPhoneEditText) binding.value).validate();
    }

    @Override
    public String getError() {
        return ((LcwPhoneEditText) binding.value).getErrorValue();
    }

    /**
     * The field's validate runs before isValid is read, so the check covers the current input.
     */
    @Override
    public boolean isValid() {
        ((LcwPhoneEditText) binding.value).validate();
        return ((LcwPhoneEditText) binding.value).isValid();
    }
}
