/*
 * Abstract binding for a phone form with a country code picker, an included input field, title and
 * subtitle texts and a phone EditText, declaring 3 local observable fields. The fragment and view
 * model are plain fields behind accessors that neither set dirty bits nor request a rebind. The
 * two error TextViews are not held as fields: each getter searches the root view for them on every
 * call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.tabby.TabbyViewModel;
import com.hbb20.CountryCodePicker;
import com.obremex.obremex_sdk.ui.payment_methods.uae.tabby.TabbyFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

public abstract class TabbyPaymentBinding extends ViewDataBinding {
    public final SDKCustomButton payButton;
    public final CountryCodePicker countryPicker;
    public final InputFieldBinding inputLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final EditText phoneEdit;

    public TabbyFragment fragment;
    public TabbyViewModel viewModel;

    /** The phone field under the name the Tabby screen's collector reads it by. */
    public EditText getMobileInput() {
        return phoneEdit;
    }

    public TabbyPaymentBinding(DataBindingComponent component, View view, SDKCustomButton payButton, CountryCodePicker countryPicker, InputFieldBinding inputLayout, TextView titleText, TextView subtitleText, EditText phoneEdit) {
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
        // Same lookup for the phone-number error view, with the same null result when the id is
        // absent.
        return getRoot().findViewById(com.belrator.android.R.id.mobileNumberError);
    }

    public TabbyViewModel getTabbyViewModel() {
        return viewModel;
    }

    public void setTabbyViewModel(TabbyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public TabbyFragment getTabbyFragment() {
        return fragment;
    }

    public void setTabbyFragment(TabbyFragment fragment) {
        this.fragment = fragment;
    }
}
