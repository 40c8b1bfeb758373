package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.sympl.SymplViewModel;
import com.obremex.obremex_sdk.ui.payment_methods.eg.sympl.SymplFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

/**
 * Binding of the Sympl screen, as its screen sets it: the pay button, the screen and its view
 * model (the payment info its headers show). Both stay null until assigned.
 */
public abstract class BaseSymplBinding extends ViewDataBinding {
    public final SDKCustomButton payButton;
    public SymplFragment fragment;
    public SymplViewModel paymentInfo;

    public BaseSymplBinding(DataBindingComponent component, View root, SDKCustomButton payButton) {
        super(component, root, 0);
        this.payButton = payButton;
    }

    /** The payment info under the name the screen sets it by. */
    public SymplViewModel getViewModel() {
        return paymentInfo;
    }

    public void setViewModel(SymplViewModel viewModel) {
        this.paymentInfo = viewModel;
    }
}
