/*
 * Declares the data binding for the PostPay screen: a button, a country code picker, an included
 * input binding, title and subtitle texts and a mobile number field, plus viewModel and fragment
 * variables. Three getters return held views under other names. Two more look up error views by id
 * in the root on each call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;
import com.obremex.obremex_sdk.ui.payment_methods.uae.post_pay.PostPayFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;
import postpay.PostPayViewModel;

public abstract class PostPayFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final SDKCustomButton button;
    public final CountryCodePicker countryPicker;
    public final InputFieldBinding includedLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final EditText editText;

    public PostPayViewModel viewModel;
    public PostPayFragment fragment;

    /** The included input and the picker under the names the binding's implementation reads them by. */
    public InputFieldBinding getMainInputTag() {
        return includedLayout;
    }

    public CountryCodePicker getCountryCodePicker() {
        return countryPicker;
    }

    public EditText getMobileNumber() {
        // Returns the same EditText held in editText.
        return editText;
    }

    /** The email and mobile number error texts, which the screen shows when a field it left is invalid. */
    public View getEmailError() {
        // findViewById searches the root's view tree on every call and returns null if no view
        // there has this id.
        return getRoot().findViewById(com.belrator.android.R.id.emailError);
    }

    public View getMobileNumberError() {
        return getRoot().findViewById(com.belrator.android.R.id.mobileNumberError);
    }

    public PostPayFragmentBinding(androidx.databinding.DataBindingComponent component, View root, SDKCustomButton button, CountryCodePicker countryPicker, InputFieldBinding includedLayout, TextView titleView, TextView subtitleView, EditText editText) {
        // 3 is the local field count given to ViewDataBinding.
        super(component, root, 3);
        this.button = button;
        this.countryPicker = countryPicker;
        this.includedLayout = includedLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.editText = editText;
    }
}
