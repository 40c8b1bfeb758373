/*
 * Abstract binding for a phone form with a country code picker, an included input field, title and
 * subtitle texts and a phone EditText, declaring 3 local observable fields. Getters expose the
 * button, picker, input and fragment under other names. The view model has a getter and setter
 * that only assign, so they set no dirty bits and request no rebind. The error TextViews are found
 * in the root view on each call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.obremex.obremex_sdk.ui.payment_methods.uae.tamara.TamaraFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;
import tamara.TamaraViewModel;

public abstract class TamaraPaymentBinding extends ViewDataBinding {
    public final SDKCustomButton payButton;
    public final CountryCodePicker countryPicker;
    public final InputFieldBinding inputLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final EditText phoneEdit;

    /**
     * Has a getter but no setter. Only direct assignment of this public field changes it.
     */
    public TamaraFragment tamaraFragment;
    public TamaraViewModel viewModel;

    public TamaraPaymentBinding(DataBindingComponent component, View view, SDKCustomButton payButton, CountryCodePicker countryPicker, InputFieldBinding inputLayout, TextView titleText, TextView subtitleText, EditText phoneEdit) {
        super(component, view, 3);
        this.payButton = payButton;
        this.countryPicker = countryPicker;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.phoneEdit = phoneEdit;
    }

    /** The form's error texts, found in the bound layout by id, and its variables under the names the screen sets them by. */
    public TextView getEmailError() {
        // Returns null when the root's view tree has no view with this id. Each call searches the
        // tree again.
        return getRoot().findViewById(com.belrator.android.R.id.emailError);
    }

    public TextView getMobileNumberError() {
        return getRoot().findViewById(com.belrator.android.R.id.mobileNumberError);
    }

    /** The views and the fragment under the names the screen's binding reads them by. */
    public SDKCustomButton getNextButton() {
        // Returns the same object as the payButton field.
        return payButton;
    }

    public CountryCodePicker getCountryCodePicker() {
        return countryPicker;
    }

    /**
     * Returns the included input-field binding, not an EditText.
     */
    public InputFieldBinding getEmailInput() {
        return inputLayout;
    }

    public TamaraFragment getFragment() {
        return tamaraFragment;
    }

    public TamaraViewModel getTamaraViewModel() {
        return viewModel;
    }

    public void setTamaraViewModel(TamaraViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
