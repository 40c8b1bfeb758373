/*
 * Abstract binding for a payment form. It holds a pay button and an amount EditText, declares 0
 * local observable fields, and keeps public fragment and view model fields that start null and
 * have no accessors.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.valu.ValuPaymentViewModel;
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.PayValuFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

public abstract class ValuPaymentBinding extends ViewDataBinding {
    public final SDKCustomButton payButton;
    public final EditText amountEdit;

    public PayValuFragment fragment;
    public ValuPaymentViewModel viewModel;

    public ValuPaymentBinding(DataBindingComponent component, View view, SDKCustomButton payButton, EditText amountEdit) {
        super(component, view, 0);
        this.payButton = payButton;
        this.amountEdit = amountEdit;
    }
}
